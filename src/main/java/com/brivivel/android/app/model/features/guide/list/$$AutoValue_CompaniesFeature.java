/*
 * Holds one companies-style feature: the shared type, id, name, icon, sorting and priority values,
 * plus lists of tags, locations, industries, level groups and sponsors. The constructor refuses
 * null arguments, the accessors return the stored references, and Jackson is told to name the
 * sponsors property "companies". equals, hashCode and toString visit the same eleven fields in
 * constructor order; keeping that order and membership identical across the three is what keeps
 * equal objects hashing alike.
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

public abstract class $$AutoValue_CompaniesFeature extends CompaniesFeature {

  /**
   * Validates and assigns in parameter order, so when several arguments are null the message names
   * only the first, e.g. a null tagsList and a null sponsors give "Null tagsList". levels comes
   * before sponsors here, so callers must pass the Group list first. Collections are stored as
   * given, not copied, so later changes to them are visible through the accessors and alter
   * equality and hash results.
   */
  public $$AutoValue_CompaniesFeature(
      String type,
      String id,
      String name,
      String icon,
      String sorting,
      Map<String, Double> priority,
      List<Tag> tagsList,
      List<Location> locationsList,
      List<Industry> industriesList,
      List<Group> levels,
      List<Sponsor> sponsors) {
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
    if (levels == null) {
      throw new NullPointerException("Null levels");
    }
    this.levels = levels;
    if (sponsors == null) {
      throw new NullPointerException("Null sponsors");
    }
    this.sponsors = sponsors;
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

  private final List<Group> levels;

  @Override
  public List<Group> levels() {
    return levels;
  }

  private final List<Sponsor> sponsors;

  /**
   * Jackson names this property "companies" instead of using the method name.
   */
  @Override
  @JsonProperty("companies")
  public List<Sponsor> sponsors() {
    return sponsors;
  }

  /**
   * Labels and appends each field in constructor order; sponsors and the closing brace are passed
   * to CommonHelpers.appendListString, which returns the finished string.
   */
  @Override
  public String toString() {
    StringBuilder stringBuilder = CommonHelpers.newBuilderFromString("CompaniesFeature{type=");
    stringBuilder.append(type).append(", id=");
    stringBuilder.append(id).append(", name=");
    stringBuilder.append(name).append(", icon=");
    stringBuilder.append(icon).append(", sorting=");
    stringBuilder.append(sorting).append(", priority=");
    stringBuilder.append(priority).append(", tagsList=");
    stringBuilder.append(tagsList).append(", locationsList=");
    stringBuilder.append(locationsList).append(", industriesList=");
    stringBuilder.append(industriesList).append(", levels=");
    stringBuilder.append(levels).append(", sponsors=");
    return CommonHelpers.appendListString(stringBuilder, sponsors, "}");
  }

  /**
   * Any CompaniesFeature can match, read through its accessors; list fields compare by the List
   * contract, so the same tags in another order make the objects unequal, while priority compares
   * by the Map contract, where entry order does not count.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CompaniesFeature) {
      CompaniesFeature that = (CompaniesFeature) o;
      return (this.type.equals(that.type()))
           && (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.icon.equals(that.icon()))
           && (this.sorting.equals(that.sorting()))
           && (this.priority.equals(that.priority()))
           && (this.tagsList.equals(that.tagsList()))
           && (this.locationsList.equals(that.locationsList()))
           && (this.industriesList.equals(that.industriesList()))
           && (this.levels.equals(that.levels()))
           && (this.sponsors.equals(that.sponsors()));
    }
    return false;
  }

  /**
   * Multiply by 1000003, then XOR in the next field's hash, for all eleven fields; int overflow
   * wraps without error. An empty tagsList hashes to 1 by the List contract, so its step only
   * flips the lowest bit of the product.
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
    h ^= levels.hashCode();
    h *= 1000003;
    h ^= sponsors.hashCode();
    return h;
  }

}
