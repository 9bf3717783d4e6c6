/*
 * Holds an immutable photo record of five required properties, plus a builder for it. The
 * constructor and each builder setter reject null. build reports every unset property at once
 * before passing the values to AutoValue_Photo. equals, hashCode and toString walk the fields in
 * the same order. Every accessor carries an explicit Jackson name, with description exposed as
 * "caption".
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.model.media.Image;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

public abstract class $$AutoValue_Photo extends Photo {

  private final String id;
  private final Image file;
  private final String description;
  private final String type;
  private final Map<String, Double> priority;

  /**
   * No field here may be null, the image included. The first null argument stops construction with
   * an exception naming that argument.
   */
  public $$AutoValue_Photo(
      String id,
      Image file,
      String description,
      String type,
      Map<String, Double> priority) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (file == null) {
      throw new NullPointerException("Null file");
    }
    this.file = file;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
  }

  /**
   * Jackson uses the key "caption" for the description.
   */
  @JsonProperty("caption")
  @Override
  public String description() {
    return description;
  }

  /**
   * Accepts any Photo and compares through its accessors. No null guards are needed because the
   * constructor forbids null fields.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Photo) {
      Photo that = (Photo) o;
      return (this.id.equals(that.id()))
           && (this.file.equals(that.file()))
           && (this.description.equals(that.description()))
           && (this.type.equals(that.type()))
           && (this.priority.equals(that.priority()));
    }
    return false;
  }

  @JsonProperty("file")
  @Override
  public Image file() {
    return file;
  }

  /**
   * Uses the same multiply-by-1000003-then-XOR fold over the five fields in equals order, so
   * photos equal under equals get the same hash.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.file.hashCode();
    h *= 1000003;
    h ^= this.description.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.priority.hashCode();
    return h;
  }

  @JsonProperty("id")
  @Override
  public String id() {
    return id;
  }

  @JsonProperty("priority")
  @Override
  public Map<String, Double> priority() {
    return priority;
  }

  /**
   * Concatenates fields in declaration order. file and priority print through their own toString,
   * so their text depends on Image and the map implementation.
   */
  @Override
  public String toString() {
    return "Photo{"
        + "id=" + id + ", "
        + "file=" + file + ", "
        + "description=" + description + ", "
        + "type=" + type + ", "
        + "priority=" + priority
        + "}";
  }

  @JsonProperty("type")
  @Override
  public String type() {
    return type;
  }

  /**
   * Every field starts unset, and all five must be set before build succeeds. This builder has no
   * way to be filled from an existing photo.
   */
  public static class Builder extends Photo.Builder {
    private String id;
    private Image file;
    private String description;
    private String type;
    private Map<String, Double> priority;

    public Builder() {
    }

    /**
     * Lists every unset property. For example, it throws "Missing required properties: file type"
     * when only id, description and priority were set.
     */
    @Override
    public Photo build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.file == null) {
        missing += " file";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.priority == null) {
        missing += " priority";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Photo(
          this.id,
          this.file,
          this.description,
          this.type,
          this.priority);
    }

    @Override
    public Photo.Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }

    /**
     * Unlike Partner's cover and logo, the image here is required, so null is refused.
     */
    @Override
    public Photo.Builder file(Image file) {
      if (file == null) {
        throw new NullPointerException("Null file");
      }
      this.file = file;
      return this;
    }

    @Override
    public Photo.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public Photo.Builder priority(Map<String, Double> priority) {
      if (priority == null) {
        throw new NullPointerException("Null priority");
      }
      this.priority = priority;
      return this;
    }

    @Override
    public Photo.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }

  }

}
