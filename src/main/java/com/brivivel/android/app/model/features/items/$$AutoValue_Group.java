/*
 * Holds a group's name, id, type, priority map and icon id as an immutable value, and rejects null
 * for the four reference properties. Values come from the constructor or from the nested Builder.
 * The Builder takes properties in any order and checks in build() that all five were set. equals
 * and hashCode walk the same five properties, and toBuilder turns a value back into a Builder for
 * making a modified copy.
 */
package com.brivivel.android.app.model.features.items;

import app.util.CommonHelpers;

import java.util.Map;

public abstract class $$AutoValue_Group extends Group {

  private final String name;
  private final String id;
  private final String type;
  private final Map<String, Double> priority;
  private final int iconId;

  public $$AutoValue_Group(
      String name,
      String id,
      String type,
      Map<String, Double> priority,
      int iconId) {
    // Checks run in parameter order, so when several arguments are null the exception names only
    // the first one; iconId is a primitive and needs no check.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
    this.iconId = iconId;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public Map<String, Double> priority() {
    return priority;
  }

  @Override
  public int iconId() {
    return iconId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Group, not only this class, and reads the other side through its accessors.
    if (o instanceof Group) {
      Group that = (Group) o;
      return (this.name.equals(that.name()))
           && (this.id.equals(that.id()))
           && (this.type.equals(that.type()))
           && (this.priority.equals(that.priority()))
           && (this.iconId == that.iconId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each property in declaration order multiplies by 1000003 and XORs in
    // that property's hash, with int overflow wrapping; the first multiply gives 1000003 before
    // name is mixed in.
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= priority.hashCode();
    h *= 1000003;
    h ^= iconId;
    return h;
  }

  @Override
  public Group.Builder toBuilder() {
    return new Builder(this);
  }

  public static class Builder extends Group.Builder {
    private String name;
    private String id;
    private String type;
    private Map<String, Double> priority;
    /**
     * Boxed so an unset icon id stays null and build() can report it; a primitive would default to
     * 0 and pass unnoticed.
     */
    private Integer iconId;
    public Builder() {
    }
    /**
     * Seeds every property from an existing value, so build() succeeds at once; the map reference
     * is stored as returned, with no copy made here.
     */
    private Builder(Group source) {
      this.name = source.name();
      this.id = source.id();
      this.type = source.type();
      this.priority = source.priority();
      this.iconId = source.iconId();
    }
    @Override
    public Group.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Group.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Group.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public Group.Builder priority(Map<String, Double> priority) {
      if (priority == null) {
        throw new NullPointerException("Null priority");
      }
      this.priority = priority;
      return this;
    }
    @Override
    public Group.Builder iconId(int iconId) {
      this.iconId = iconId;
      return this;
    }
    @Override
    public Group build() {
      // Gathers the label of every unset property before failing, so one exception covers all of
      // them rather than only the first.
      String missing = "";
      if (this.name == null) {
        missing = CommonHelpers.concatStrings(missing, " name");
      }
      if (this.id == null) {
        missing = CommonHelpers.concatStrings(missing, " id");
      }
      if (this.type == null) {
        missing = CommonHelpers.concatStrings(missing, " type");
      }
      if (this.priority == null) {
        missing = CommonHelpers.concatStrings(missing, " priority");
      }
      if (this.iconId == null) {
        missing = CommonHelpers.concatStrings(missing, " iconId");
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException(CommonHelpers.concatStrings("Missing required properties:", missing));
      }
      return new AutoValue_Group(
          this.name,
          this.id,
          this.type,
          this.priority,
          this.iconId);
    }
  }

}
