/*
 * Holds the eight required properties of a staff feature, rejecting a null for any of them in the
 * constructor and returning each unchanged from its accessor. equals, hashCode and toString all
 * walk the same fields in the same order. The speakers list is bound to the JSON name "members"
 * instead of its accessor name.
 */
package com.brivivel.android.app.model.features.guide.list;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Speaker;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

public abstract class $$AutoValue_StaffFeature extends StaffFeature {

  private final String type;
  private final String id;
  private final String name;
  private final String icon;
  private final String sorting;
  private final Map<String, Double> priority;
  private final List<Group> groups;
  private final List<Speaker> speakers;

  /**
   * Throws a NullPointerException naming the first null argument in parameter order. The map and
   * lists are kept as the references passed in.
   */
  public $$AutoValue_StaffFeature(
      String type,
      String id,
      String name,
      String icon,
      String sorting,
      Map<String, Double> priority,
      List<Group> groups,
      List<Speaker> speakers) {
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
    if (groups == null) {
      throw new NullPointerException("Null groups");
    }
    this.groups = groups;
    if (speakers == null) {
      throw new NullPointerException("Null speakers");
    }
    this.speakers = speakers;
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
  public List<Group> groups() {
    return groups;
  }

  /**
   * Jackson uses "members" as the JSON key for this list, not "speakers".
   */
  @JsonProperty("members")
  @Override
  public List<Speaker> speakers() {
    return speakers;
  }

  @Override
  public String toString() {
    // Labels and values are appended in field order, and the builder, the speakers list and the
    // closing brace are then passed to appendListString.
    return CommonHelpers.appendListString(CommonHelpers.newBuilderFromString("StaffFeature{type=")
        .append(type)
        .append(", id=").append(id)
        .append(", name=").append(name)
        .append(", icon=").append(icon)
        .append(", sorting=").append(sorting)
        .append(", priority=").append(priority)
        .append(", groups=").append(groups)
        .append(", speakers="), speakers, "}");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any StaffFeature is compared field by field through its accessors, stopping at the first
    // mismatch. Null or any other type gives false.
    if (o instanceof StaffFeature) {
      StaffFeature that = (StaffFeature) o;
      return (this.type.equals(that.type()))
           && (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.icon.equals(that.icon()))
           && (this.sorting.equals(that.sorting()))
           && (this.priority.equals(that.priority()))
           && (this.groups.equals(that.groups()))
           && (this.speakers.equals(that.speakers()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash in turn, with int overflow wrapping.
    // After two fields, h is ((1000003 ^ type.hashCode()) * 1000003) ^ id.hashCode().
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
    h ^= groups.hashCode();
    h *= 1000003;
    h ^= speakers.hashCode();
    return h;
  }

}
