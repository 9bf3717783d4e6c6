/*
 * Holds the speakers-style variant nested in SpeakersFeature: the shared type, id, name, icon,
 * sorting and priority values, plus a list of speakers and a list of groups. The constructor
 * rejects nulls and the accessors return the stored references. equals, hashCode and toString
 * cover the same eight fields in constructor order, and that order must match across all three.
 */
package com.brivivel.android.app.model.features.guide.list;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Speaker;

import java.util.List;
import java.util.Map;

public abstract class $$AutoValue_SpeakersFeature_SimpleSpeakersFeature extends SpeakersFeature.SimpleSpeakersFeature {

  /**
   * Null-checks and assigns in parameter order; the first null argument throws
   * NullPointerException naming it, e.g. "Null speakers". The two lists and the map are stored as
   * passed, so later changes to them are seen by the accessors, equals and hashCode.
   */
  public $$AutoValue_SpeakersFeature_SimpleSpeakersFeature(
      String type,
      String id,
      String name,
      String icon,
      String sorting,
      Map<String, Double> priority,
      List<Speaker> speakers,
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
    if (speakers == null) {
      throw new NullPointerException("Null speakers");
    }
    this.speakers = speakers;
    if (groups == null) {
      throw new NullPointerException("Null groups");
    }
    this.groups = groups;
  }

  private final String type;

  @Override
  public String type() {
    return type;
  }

  private final String id;

  @Override
  public String id() {
    return id;
  }

  private final String name;

  @Override
  public String name() {
    return name;
  }

  private final String icon;

  @Override
  public String icon() {
    return icon;
  }

  private final String sorting;

  @Override
  public String sorting() {
    return sorting;
  }

  private final Map<String, Double> priority;

  @Override
  public Map<String, Double> priority() {
    return priority;
  }

  private final List<Speaker> speakers;

  @Override
  public List<Speaker> speakers() {
    return speakers;
  }

  private final List<Group> groups;

  @Override
  public List<Group> groups() {
    return groups;
  }

  /**
   * Labels the output "SimpleSpeakersFeature{", then appends each field; groups and the closing
   * brace go to CommonHelpers.appendListString, which returns the finished string.
   */
  @Override
  public String toString() {
    StringBuilder stringBuilder = CommonHelpers.newBuilderFromString("SimpleSpeakersFeature{type=");
    stringBuilder.append(type).append(", id=");
    stringBuilder.append(id).append(", name=");
    stringBuilder.append(name).append(", icon=");
    stringBuilder.append(icon).append(", sorting=");
    stringBuilder.append(sorting).append(", priority=");
    stringBuilder.append(priority).append(", speakers=");
    stringBuilder.append(speakers).append(", groups=");
    return CommonHelpers.appendListString(stringBuilder, groups, "}");
  }

  /**
   * Matches any SpeakersFeature.SimpleSpeakersFeature through its accessors; speakers and groups
   * compare in element order, priority by entries regardless of order.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SpeakersFeature.SimpleSpeakersFeature) {
      SpeakersFeature.SimpleSpeakersFeature that = (SpeakersFeature.SimpleSpeakersFeature) o;
      return (this.type.equals(that.type()))
           && (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.icon.equals(that.icon()))
           && (this.sorting.equals(that.sorting()))
           && (this.priority.equals(that.priority()))
           && (this.speakers.equals(that.speakers()))
           && (this.groups.equals(that.groups()));
    }
    return false;
  }

  /**
   * Multiply by 1000003 and XOR in each field's hash in turn; with type "b" (hash 98) the first
   * step gives 1000003 ^ 98 = 999969.
   */
  @Override
  public int hashCode() {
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
    h ^= speakers.hashCode();
    h *= 1000003;
    h ^= groups.hashCode();
    return h;
  }

}
