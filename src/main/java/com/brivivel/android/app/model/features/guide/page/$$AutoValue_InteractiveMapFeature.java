/*
 * Immutable holder for one feature made of five strings, a string-to-double priority map and a
 * list of InteractiveMap items. The constructor rejects null for every value, so the accessors,
 * equals and hashCode can dereference fields without checks. equals and hashCode visit the fields
 * in the same order and accept any InteractiveMapFeature as the other side.
 */
package com.brivivel.android.app.model.features.guide.page;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.features.items.InteractiveMap;

import java.util.List;
import java.util.Map;

public abstract class $$AutoValue_InteractiveMapFeature extends InteractiveMapFeature {

  private final String type;

  private final String id;

  private final String name;

  private final String icon;

  private final String sorting;

  private final Map<String, Double> priority;

  private final List<InteractiveMap> maps;

  public $$AutoValue_InteractiveMapFeature(
      String type,
      String id,
      String name,
      String icon,
      String sorting,
      Map<String, Double> priority,
      List<InteractiveMap> maps) {
    // Checks run in parameter order, so with both id and name null the message is "Null id". The
    // map and list are kept as the caller's own references, so later changes to them show through
    // the accessors, equals and hashCode.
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
    if (maps == null) {
      throw new NullPointerException("Null maps");
    }
    this.maps = maps;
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
  public List<InteractiveMap> maps() {
    return maps;
  }

  @Override
  public String toString() {
    // The text up to "maps=" is built here, and the list and the closing brace are handed to
    // CommonHelpers.appendListString to finish it.
    return CommonHelpers.appendListString(
        CommonHelpers.newBuilderFromString("InteractiveMapFeature{type=")
            .append(type).append(", id=")
            .append(id).append(", name=")
            .append(name).append(", icon=")
            .append(icon).append(", sorting=")
            .append(sorting).append(", priority=")
            .append(priority).append(", maps="), maps, "}"
    );
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches on the abstract type and reads the other side through accessors, so another
    // InteractiveMapFeature subclass holding the same values compares equal.
    if (o instanceof InteractiveMapFeature) {
      InteractiveMapFeature that = (InteractiveMapFeature) o;
      return (this.type.equals(that.type()))
           && (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.icon.equals(that.icon()))
           && (this.sorting.equals(that.sorting()))
           && (this.priority.equals(that.priority()))
           && (this.maps.equals(that.maps()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field hash, in int arithmetic that
    // wraps on overflow. After the first multiply h is 1000003, and a type hash of 5 makes it
    // 1000006. Fields are mixed in the order equals compares them, so equal objects hash alike.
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
    h ^= maps.hashCode();
    return h;
  }

}
