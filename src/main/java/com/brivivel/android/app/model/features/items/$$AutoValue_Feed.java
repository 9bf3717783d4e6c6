/*
 * Holds a feed entry as an immutable value of five required properties: title, url, type, id and a
 * priority map. The constructor rejects null for each one in parameter order, so the accessors
 * never return null. equals and hashCode both use all five fields, so equal records hash alike.
 */
package com.brivivel.android.app.model.features.items;

import java.util.Map;

public abstract class $$AutoValue_Feed extends Feed {
  public $$AutoValue_Feed(
      String title,
      String url,
      String type,
      String id,
      Map<String, Double> priority) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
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

  private final String title;
  private final String url;
  private final String type;
  private final String id;
  private final Map<String, Double> priority;

  @Override
  public String title() {
    return title;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String type() {
    return type;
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
  public String toString() {
    return "Feed{"
        + "title=" + title + ", "
        + "url=" + url + ", "
        + "type=" + type + ", "
        + "id=" + id + ", "
        + "priority=" + priority
        + "}";
  }

  /**
   * Accepts any Feed implementation and compares it through its accessors; null or a non-Feed is
   * unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Feed) {
      Feed that = (Feed) o;
      return (this.title.equals(that.title()))
           && (this.url.equals(that.url()))
           && (this.type.equals(that.type()))
           && (this.id.equals(that.id()))
           && (this.priority.equals(that.priority()));
    }
    return false;
  }

  /**
   * Uses the same scheme as the exhibitor hash: start at 1, multiply by 1000003 and XOR in each
   * field's hash, letting overflow wrap.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.url.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.priority.hashCode();
    return h;
  }

}
