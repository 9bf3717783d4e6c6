/*
 * Holds an immutable map feature value with eight required fields, set once in the constructor and
 * read through overrides of MapFeature's accessors. Equality, hashing and the string form all walk
 * the same fields in the same order, so instances with equal fields compare equal and hash alike.
 */
package com.brivivel.android.app.model.features.guide;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Place;

import java.util.List;
import java.util.Map;

public abstract class $$AutoValue_MapFeature extends MapFeature {

  private final String type;

  private final String id;

  private final String name;

  private final String icon;

  private final String sorting;

  private final Map<String, Double> priority;

  private final List<Place> places;

  private final List<Group> groups;

  /**
   * Each argument is checked in parameter order, and the first null one raises a
   * NullPointerException naming that field. For example, with both id and name null the message is
   * "Null id". The map and lists are stored by reference as given.
   */
  public $$AutoValue_MapFeature(
      String type,
      String id,
      String name,
      String icon,
      String sorting,
      Map<String, Double> priority,
      List<Place> places,
      List<Group> groups) {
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
    if (places == null) {
      throw new NullPointerException("Null places");
    }
    this.places = places;
    if (groups == null) {
      throw new NullPointerException("Null groups");
    }
    this.groups = groups;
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
  public List<Place> places() {
    return places;
  }

  @Override
  public List<Group> groups() {
    return groups;
  }

  @Override
  public String toString() {
    // The groups list is handed to CommonHelpers.appendListString together with the closing brace,
    // and that helper's result is the returned string. Every other field goes through the
    // builder's ordinary append.
    StringBuilder b = CommonHelpers.newBuilderFromString("MapFeature{type=");
    b.append(type)
     .append(", id=").append(id)
     .append(", name=").append(name)
     .append(", icon=").append(icon)
     .append(", sorting=").append(sorting)
     .append(", priority=").append(priority)
     .append(", places=").append(places)
     .append(", groups=");
    return CommonHelpers.appendListString(b, groups, "}");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any MapFeature matches, not only this class, and the other side is read through its
    // accessors. The fields here are never null, so equals is called on them directly, stopping at
    // the first mismatch.
    if (o instanceof MapFeature) {
      MapFeature that = (MapFeature) o;
      return (this.type.equals(that.type()))
           && (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.icon.equals(that.icon()))
           && (this.sorting.equals(that.sorting()))
           && (this.priority.equals(that.priority()))
           && (this.places.equals(that.places()))
           && (this.groups.equals(that.groups()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1000003, and for each field XORs in its hash and then multiplies by 1000003,
    // letting int overflow wrap. Because each field is mixed at a different step, equal values
    // placed in different fields generally give different hashes.
    int h = 1000003;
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
    h ^= places.hashCode();
    h *= 1000003;
    h ^= groups.hashCode();
    return h;
  }

}
