/*
 * Immutable briefcase entry whose attrs are held as a plain Object, for entries with no specific
 * attrs class. Unlike the other entries, it has no builder. Its public constructor checks each
 * object argument for null as it assigns them. Equality and hashing follow the same seven-property
 * scheme as the other entries.
 */
package com.brivivel.android.app.model.briefcase;

import com.brivivel.android.app.model.Hidden;

public final class AutoValue_UnknownBriefcase extends UnknownBriefcase {
  private final String id;

  private final String rev;

  private final String ownerId;

  private final String type;

  private final Hidden hidden;

  private final long timestamp;

  /**
   * Typed only as Object, so equals and hashCode depend on whatever runtime class the attrs value
   * has.
   */
  private final Object attrs;

  public AutoValue_UnknownBriefcase(
      String id,
      String rev,
      String ownerId,
      String type,
      Hidden hidden,
      long timestamp,
      Object attrs) {
    // Checks run in parameter order, so the first null argument decides which "Null ..." message
    // is thrown.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (rev == null) {
      throw new NullPointerException("Null rev");
    }
    this.rev = rev;
    if (ownerId == null) {
      throw new NullPointerException("Null ownerId");
    }
    this.ownerId = ownerId;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (hidden == null) {
      throw new NullPointerException("Null hidden");
    }
    this.hidden = hidden;
    this.timestamp = timestamp;
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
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
  public String ownerId() {
    return ownerId;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public Hidden hidden() {
    return hidden;
  }

  @Override
  public long timestamp() {
    return timestamp;
  }

  @Override
  public Object attrs() {
    return attrs;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UnknownBriefcase) {
      UnknownBriefcase that = (UnknownBriefcase) o;
      // The attrs comparison uses the stored object's own equals, so two entries match only if
      // their attrs classes treat each other as equal.
      return this.id.equals(that.id())
          && this.rev.equals(that.rev())
          && this.ownerId.equals(that.ownerId())
          && this.type.equals(that.type())
          && this.hidden.equals(that.hidden())
          && this.timestamp == that.timestamp()
          && this.attrs.equals(that.attrs());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= rev.hashCode();
    h *= 1000003;
    h ^= ownerId.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= hidden.hashCode();
    h *= 1000003;
    h ^= (int) ((timestamp >>> 32) ^ timestamp);
    h *= 1000003;
    h ^= attrs.hashCode();
    return h;
  }

}
