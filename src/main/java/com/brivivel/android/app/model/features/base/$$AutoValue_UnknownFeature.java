/*
 * Holds the six properties of an unknown feature in immutable fields, rejecting null for each one
 * in the constructor, and provides value-based equals, hashCode and toString. Equality is tested
 * against any UnknownFeature through its accessors, so instances of different UnknownFeature
 * subclasses with equal fields compare equal. hashCode mixes the same six fields in the same
 * order, so objects that are equal also hash alike.
 */
package com.brivivel.android.app.model.features.base;

import app.util.CommonHelpers;

import java.util.Map;

@SuppressWarnings("all")
public abstract class $$AutoValue_UnknownFeature extends UnknownFeature {

  private final String type;
  private final String id;
  private final String name;
  private final String icon;
  private final String sorting;
  private final Map<String, Double> priority;

  public $$AutoValue_UnknownFeature(
      String type,
      String id,
      String name,
      String icon,
      String sorting,
      Map<String, Double> priority) {
    // The arguments are checked in declaration order, so when several are null the exception names
    // the first one; for example, a null id and a null icon give "Null id".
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
    // The map is stored by reference, so later changes the caller makes to it show up in
    // priority(), equals and hashCode.
    this.priority = priority;
  }

  @Override
  public boolean equals(Object o) {
    boolean result;
    if (o == this) {
      result = true;
    }
    else if (o instanceof UnknownFeature) {
      final UnknownFeature that = (UnknownFeature) o;
      // This side reads its fields directly and the other side goes through accessors, which lets
      // any UnknownFeature be compared; priority uses Map.equals, so key order does not matter.
      result = this.type.equals(that.type())
          && this.id.equals(that.id())
          && this.name.equals(that.name())
          && this.icon.equals(that.icon())
          && this.sorting.equals(that.sorting())
          && this.priority.equals(that.priority());
    }
    else {
      result = false;
    }
    return result;
  }

  @Override
  public int hashCode() {
    // h starts at 1, and for each field it is multiplied by 1000003 and then xored with that
    // field's hash, so after type it is 1000003 ^ type.hashCode(); field order affects the result,
    // and int overflow simply wraps.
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

  @Override
  public String toString() {
    // Produces text such as UnknownFeature{type=t, id=i, name=n, icon=c, sorting=s,
    // priority={k=1.0}}, with the map printed by its own toString.
    return CommonHelpers.newBuilderFromString("UnknownFeature{"
        ).append("type=").append(type)
        .append(", ")
        .append("id=").append(id)
        .append(", ")
        .append("name=").append(name)
        .append(", ")
        .append("icon=").append(icon)
        .append(", ")
        .append("sorting=").append(sorting)
        .append(", ")
        .append("priority=").append(priority)
        .append("}")
        .toString();
  }

  @Override
  public String type() {
    return type;
  }

}
