/*
 * Holds an immutable track described by a color, title, type, id and priority map, all of which
 * are required and non-null. The constructor enforces this, and equals and hashCode are built from
 * the same five values in the same order. Builder collects the values through null-checking
 * setters, and build() reports every unset property at once before creating an AutoValue_Track.
 */
package com.brivivel.android.app.model.features.items;

import java.util.Map;

/**
 * Abstract base that stores the five values and implements the accessors, equals and hashCode;
 * concrete instances are AutoValue_Track objects returned by Builder.build().
 */
public abstract class $$AutoValue_Track extends Track {
  private final String color;
  private final String title;
  private final String type;
  private final String id;
  private final Map<String, Double> priority;

  /**
   * The first null argument, checked in parameter order, throws a NullPointerException naming it.
   */
  public $$AutoValue_Track(
      String color,
      String title,
      String type,
      String id,
      Map<String, Double> priority) {
    if (color == null) {
      throw new NullPointerException("Null color");
    }
    this.color = color;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
  }

  @Override
  public String color() {
    return color;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Track implementation can compare equal, because the other side is read through its
    // accessors; all fields are non-null, so no null-aware checks are needed.
    if (o instanceof Track) {
      Track that = (Track) o;
      return (this.color.equals(that.color()))
           && (this.title.equals(that.title()))
           && (this.type.equals(that.type()))
           && (this.id.equals(that.id()))
           && (this.priority.equals(that.priority()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply by 1000003, then XOR in each field's hash, following the field order of equals; int
    // overflow wraps silently.
    int h = 1;
    h *= 1000003;
    h ^= color.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= priority.hashCode();
    return h;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public Map<String, Double> priority() {
    return priority;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String type() {
    return type;
  }

  /**
   * Has only a no-argument constructor, so each instance starts with all five fields unset.
   */
  public static class Builder extends Track.Builder {
    private String color;
    private String title;
    private String type;
    private String id;
    private Map<String, Double> priority;
    public Builder() {
    }
    @Override
    public Track build() {
      // Collects the names of unset fields, each with a leading space. For example, if title and
      // id are unset, the exception message is "Missing required properties: title id".
      String missing = "";
      if (this.color == null) {
        missing += " color";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.priority == null) {
        missing += " priority";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The argument order must match the constructor's parameter order; the four String
      // parameters could be swapped without a compile error.
      return new AutoValue_Track(
          this.color,
          this.title,
          this.type,
          this.id,
          this.priority);
    }
    /**
     * Setters fail fast on null, overwrite any earlier value and return this for chaining.
     */
    @Override
    public Track.Builder color(String color) {
      if (color == null) {
        throw new NullPointerException("Null color");
      }
      this.color = color;
      return this;
    }
    @Override
    public Track.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Track.Builder priority(Map<String, Double> priority) {
      if (priority == null) {
        throw new NullPointerException("Null priority");
      }
      this.priority = priority;
      return this;
    }
    @Override
    public Track.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public Track.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
  }
}
