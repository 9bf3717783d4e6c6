/*
 * Holds an immutable video gallery feature made of a type, id, name, icon, sorting string,
 * priority map and list of videos, all required and non-null. The constructor checks every
 * argument, and equals, hashCode and toString all work over the same seven fields in declaration
 * order. Builder collects values through setters that reject null, and build() lists every unset
 * property before it creates an AutoValue_VideoGalleryFeature. The videos accessor carries a
 * Jackson annotation that names its JSON property "videos".
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.model.media.Video;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

/**
 * Abstract base that stores the values and implements the accessors, equals, hashCode and
 * toString; instances come from Builder.build().
 */
public abstract class $$AutoValue_VideoGalleryFeature extends VideoGalleryFeature {
  private final String type;
  private final String id;
  private final String name;
  private final String icon;
  private final String sorting;
  private final Map<String, Double> priority;
  /**
   * Kept as the reference passed in, so changes to that list by its owner show up through
   * videos().
   */
  private final List<Video> videos;

  /**
   * Throws a NullPointerException naming the first null argument, checked in parameter order.
   */
  public $$AutoValue_VideoGalleryFeature(
      String type,
      String id,
      String name,
      String icon,
      String sorting,
      Map<String, Double> priority,
      List<Video> videos) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (icon == null) {
      throw new NullPointerException("Null icon");
    }
    this.icon = icon;
    if (sorting == null) {
      throw new NullPointerException("Null sorting");
    }
    this.sorting = sorting;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
    if (videos == null) {
      throw new NullPointerException("Null videos");
    }
    this.videos = videos;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any VideoGalleryFeature and compares all seven fields through its accessors; a null
    // or foreign object falls through to false.
    if (o instanceof VideoGalleryFeature) {
      VideoGalleryFeature that = (VideoGalleryFeature) o;
      return (this.type.equals(that.type()))
           && (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.icon.equals(that.icon()))
           && (this.sorting.equals(that.sorting()))
           && (this.priority.equals(that.priority()))
           && (this.videos.equals(that.videos()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR step for each field in equals order, so equal
    // objects produce equal hashes; overflow wraps.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= icon.hashCode();
    h *= 1000003;
    h ^= sorting.hashCode();
    h *= 1000003;
    h ^= priority.hashCode();
    h *= 1000003;
    h ^= videos.hashCode();
    return h;
  }

  @Override
  public String icon() {
    return icon;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public Map<String, Double> priority() {
    return priority;
  }

  @Override
  public String sorting() {
    return sorting;
  }

  /**
   * Renders the fields in declaration order, each in its own string form, with the list and map
   * printed through their own toString.
   */
  @Override
  public String toString() {
    return "VideoGalleryFeature{"
        + "type=" + type + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "icon=" + icon + ", "
        + "sorting=" + sorting + ", "
        + "priority=" + priority + ", "
        + "videos=" + videos
        + "}";
  }

  @Override
  public String type() {
    return type;
  }

  /**
   * For Jackson this names the JSON property for the list "videos", independent of how the
   * accessor is named.
   */
  @JsonProperty("videos")
  @Override
  public List<Video> videos() {
    return videos;
  }

  /**
   * Starts empty; build() succeeds only after all seven setters have been called with non-null
   * values.
   */
  public static class Builder extends VideoGalleryFeature.Builder {
    private String type;
    private String id;
    private String name;
    private String icon;
    private String sorting;
    private Map<String, Double> priority;
    private List<Video> videos;
    public Builder() {
    }
    @Override
    public VideoGalleryFeature build() {
      // Each unset field adds its name with a leading space. For example, if sorting and videos
      // are unset, build() throws "Missing required properties: sorting videos".
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.icon == null) {
        missing += " icon";
      }
      if (this.sorting == null) {
        missing += " sorting";
      }
      if (this.priority == null) {
        missing += " priority";
      }
      if (this.videos == null) {
        missing += " videos";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The positional arguments must match the constructor's parameter order; five of them are
      // Strings, so a swap would still compile.
      return new AutoValue_VideoGalleryFeature(
          this.type,
          this.id,
          this.name,
          this.icon,
          this.sorting,
          this.priority,
          this.videos);
    }
    /**
     * Like every setter here, this rejects null at once, replaces any earlier value and returns
     * this for chaining.
     */
    @Override
    public VideoGalleryFeature.Builder videos(List<Video> videos) {
      if (videos == null) {
        throw new NullPointerException("Null videos");
      }
      this.videos = videos;
      return this;
    }
    @Override
    public VideoGalleryFeature.Builder icon(String icon) {
      if (icon == null) {
        throw new NullPointerException("Null icon");
      }
      this.icon = icon;
      return this;
    }
    @Override
    public VideoGalleryFeature.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public VideoGalleryFeature.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public VideoGalleryFeature.Builder priority(Map<String, Double> priority) {
      if (priority == null) {
        throw new NullPointerException("Null priority");
      }
      this.priority = priority;
      return this;
    }
    @Override
    public VideoGalleryFeature.Builder sorting(String sorting) {
      if (sorting == null) {
        throw new NullPointerException("Null sorting");
      }
      this.sorting = sorting;
      return this;
    }
    @Override
    public VideoGalleryFeature.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
  }
}
