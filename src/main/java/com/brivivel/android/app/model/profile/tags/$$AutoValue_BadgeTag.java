/*
 * Holds the four required values of a badge tag and rejects null for each in the constructor. It
 * gives the tag value semantics: toString, equals and hashCode all use id, rev, name and addedAt.
 * Because nulls are refused up front, equals and hashCode can call methods on every field without
 * null checks.
 */
package com.brivivel.android.app.model.profile.tags;

import app.util.CommonHelpers;

import java.util.Date;

public abstract class $$AutoValue_BadgeTag extends BadgeTag {

  private final String id;
  private final String rev;
  private final String name;
  private final Date addedAt;

  public $$AutoValue_BadgeTag(
      String id,
      String rev,
      String name,
      Date addedAt) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (rev == null) {
      throw new NullPointerException("Null rev");
    }
    this.rev = rev;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (addedAt == null) {
      throw new NullPointerException("Null addedAt");
    }
    this.addedAt = addedAt;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String rev() {
    return rev;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public Date addedAt() {
    return addedAt;
  }

  @Override
  public String toString() {
    return CommonHelpers.newBuilderFromString("BadgeTag{")
        .append("id=")
        .append(id)
        .append(", ")
        .append("rev=")
        .append(rev)
        .append(", ")
        .append("name=")
        .append(name)
        .append(", ")
        .append("addedAt=")
        .append(addedAt)
        .append("}")
        .toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any BadgeTag through its accessors, not just this class, so another
    // BadgeTag implementation with equal fields counts as equal.
    if (o instanceof BadgeTag) {
      BadgeTag that = (BadgeTag) o;
      return ((this.id.equals(that.id()))
           && (this.rev.equals(that.rev()))
           && (this.name.equals(that.name()))
           && (this.addedAt.equals(that.addedAt())));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in order with a multiply by 1000003 followed by an XOR; any field added to
    // equals must also be mixed in here to keep the two consistent.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= rev.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= addedAt.hashCode();
    return h;
  }

}
