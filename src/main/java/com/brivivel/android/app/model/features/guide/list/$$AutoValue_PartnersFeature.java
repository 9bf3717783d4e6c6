/*
 * Holds one partners-style feature: the shared type, id, name, icon, sorting and priority values,
 * plus lists of tags, locations, industries, sponsors and level groups. The constructor rejects
 * nulls; Jackson is told to name the sponsors property "partners" and the levels property
 * "categories". equals, hashCode and toString visit the same eleven fields in constructor order,
 * and that order has to stay the same in all three for equal objects to share a hash.
 */
package com.brivivel.android.app.model.features.guide.list;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Industry;
import com.brivivel.android.app.model.features.items.Location;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.features.items.Tag;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

public abstract class $$AutoValue_PartnersFeature extends PartnersFeature {

  /**
   * Checks then assigns each argument in parameter order; the first null throws
   * NullPointerException naming it, e.g. "Null sponsors". Sponsors come before levels in this
   * parameter list, so a call that passes them in the other order fails to compile, since the two
   * lists have different element types. The given collections are stored, not copied.
   */
  public $$AutoValue_PartnersFeature(
      String type,
      String id,
      String name,
      String icon,
      String sorting,
      Map<String, Double> priority,
      List<Tag> tagsList,
      List<Location> locationsList,
      List<Industry> industriesList,
      List<Sponsor> sponsors,
      List<Group> levels) {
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
    if (tagsList == null) {
      throw new NullPointerException("Null tagsList");
    }
    this.tagsList = tagsList;
    if (locationsList == null) {
      throw new NullPointerException("Null locationsList");
    }
    this.locationsList = locationsList;
    if (industriesList == null) {
      throw new NullPointerException("Null industriesList");
    }
    this.industriesList = industriesList;
    if (sponsors == null) {
      throw new NullPointerException("Null sponsors");
    }
    this.sponsors = sponsors;
    if (levels == null) {
      throw new NullPointerException("Null levels");
    }
    this.levels = levels;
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

  private final List<Tag> tagsList;

  @Override
  public List<Tag> tagsList() {
    return tagsList;
  }

  private final List<Location> locationsList;

  @Override
  public List<Location> locationsList() {
    return locationsList;
  }

  private final List<Industry> industriesList;

  @Override
  public List<Industry> industriesList() {
    return industriesList;
  }

  private final List<Sponsor> sponsors;

  /**
   * Jackson names this property "partners" rather than "sponsors".
   */
  @Override
  @JsonProperty("partners")
  public List<Sponsor> sponsors() {
    return sponsors;
  }

  private final List<Group> levels;

  /**
   * Jackson names this property "categories" rather than "levels".
   */
  @Override
  @JsonProperty("categories")
  public List<Group> levels() {
    return levels;
  }

  /**
   * Appends fields with their labels in constructor order, ending with levels, which is passed
   * with the closing brace to CommonHelpers.appendListString for the returned string.
   */
  @Override
  public String toString() {
    StringBuilder stringBuilder = CommonHelpers.newBuilderFromString("PartnersFeature{type=");
    stringBuilder.append(type).append(", id=");
    stringBuilder.append(id).append(", name=");
    stringBuilder.append(name).append(", icon=");
    stringBuilder.append(icon).append(", sorting=");
    stringBuilder.append(sorting).append(", priority=");
    stringBuilder.append(priority).append(", tagsList=");
    stringBuilder.append(tagsList).append(", locationsList=");
    stringBuilder.append(locationsList).append(", industriesList=");
    stringBuilder.append(industriesList).append(", sponsors=");
    stringBuilder.append(sponsors).append(", levels=");
    return CommonHelpers.appendListString(stringBuilder, levels, "}");
  }

  /**
   * Any PartnersFeature can match, compared through its accessors: lists element by element in
   * order, priority by entries regardless of order.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PartnersFeature) {
      PartnersFeature that = (PartnersFeature) o;
      return (this.type.equals(that.type()))
           && (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.icon.equals(that.icon()))
           && (this.sorting.equals(that.sorting()))
           && (this.priority.equals(that.priority()))
           && (this.tagsList.equals(that.tagsList()))
           && (this.locationsList.equals(that.locationsList()))
           && (this.industriesList.equals(that.industriesList()))
           && (this.sponsors.equals(that.sponsors()))
           && (this.levels.equals(that.levels()));
    }
    return false;
  }

  /**
   * Multiply by 1000003, then XOR in the next field's hash, for each of the eleven fields; with
   * type "a" (hash 97) the first step gives 999970, and later products wrap on int overflow
   * without error.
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
    h ^= tagsList.hashCode();
    h *= 1000003;
    h ^= locationsList.hashCode();
    h *= 1000003;
    h ^= industriesList.hashCode();
    h *= 1000003;
    h ^= sponsors.hashCode();
    h *= 1000003;
    h ^= levels.hashCode();
    return h;
  }

}
