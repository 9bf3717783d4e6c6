/*
 * Immutable holder for a news feature made of five strings, a string-to-double priority map and a
 * list of Feed entries. Because the constructor turns away null for each value, the other methods
 * use the fields directly. equals and hashCode agree on the same seven fields in the same order.
 */
package com.brivivel.android.app.model.features.guide.page;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.features.items.Feed;

import java.util.List;
import java.util.Map;

public abstract class $$AutoValue_NewsFeature extends NewsFeature {

  private final String type;

  private final String id;

  private final String name;

  private final String icon;

  private final String sorting;

  private final Map<String, Double> priority;

  private final List<Feed> feeds;

  public $$AutoValue_NewsFeature(
      String type,
      String id,
      String name,
      String icon,
      String sorting,
      Map<String, Double> priority,
      List<Feed> feeds) {
    // The first null argument in parameter order sets the message, e.g. "Null type" wins over
    // "Null feeds". The map and feed list are stored by reference, so later changes by the caller
    // alter what the accessors, equals and hashCode see.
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
    if (feeds == null) {
      throw new NullPointerException("Null feeds");
    }
    this.feeds = feeds;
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
  public String name() {
    return name;
  }

  @Override
  public String icon() {
    return icon;
  }

  @Override
  public String sorting() {
    return sorting;
  }

  @Override
  public Map<String, Double> priority() {
    return priority;
  }

  @Override
  public List<Feed> feeds() {
    return feeds;
  }

  @Override
  public String toString() {
    // Builds the text up to "feeds=" directly, then passes the feed list and the closing brace to
    // CommonHelpers.appendListString.
    return CommonHelpers.appendListString(
        CommonHelpers.newBuilderFromString("NewsFeature{type=")
            .append(type).append(", id=")
            .append(id).append(", name=")
            .append(name).append(", icon=")
            .append(icon).append(", sorting=")
            .append(sorting).append(", priority=")
            .append(priority).append(", feeds="), feeds, "}"
    );
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any NewsFeature qualifies, and its values are read through accessors, so equality does not
    // depend on the concrete subclass.
    if (o instanceof NewsFeature) {
      NewsFeature that = (NewsFeature) o;
      return (this.type.equals(that.type()))
           && (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.icon.equals(that.icon()))
           && (this.sorting.equals(that.sorting()))
           && (this.priority.equals(that.priority()))
           && (this.feeds.equals(that.feeds()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply by 1000003, then XOR one field hash, repeated for each field, with silent int
    // overflow. Starting from 1, the first multiply gives 1000003, and XOR with a type hash of 5
    // gives 1000006. Field order matches equals.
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
    h ^= feeds.hashCode();
    return h;
  }

}
