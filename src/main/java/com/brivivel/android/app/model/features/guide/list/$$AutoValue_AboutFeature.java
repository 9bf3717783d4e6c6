/*
 * Holds one about-style feature: type, id, name, icon, a sorting string, a priority map from
 * string keys to doubles, and a list of AboutSection entries. The constructor rejects null
 * arguments and each accessor returns its field as stored. equals, hashCode and toString walk the
 * same seven fields in constructor order, so a new field must be added to all three to keep equal
 * objects hashing alike.
 */
package com.brivivel.android.app.model.features.guide.list;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.features.items.AboutSection;

import java.util.List;
import java.util.Map;

public abstract class $$AutoValue_AboutFeature extends AboutFeature {

  /**
   * Checks and assigns one argument at a time in parameter order; the first null stops
   * construction with a NullPointerException reading "Null " plus that parameter name, e.g. "Null
   * icon". The map and list are kept as the caller's own references, so later changes to them show
   * through priority() and sections() and shift equals and hashCode.
   */
  public $$AutoValue_AboutFeature(
      String type,
      String id,
      String name,
      String icon,
      String sorting,
      Map<String, Double> priority,
      List<AboutSection> sections) {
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
    if (sections == null) {
      throw new NullPointerException("Null sections");
    }
    this.sections = sections;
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

  private final List<AboutSection> sections;

  @Override
  public List<AboutSection> sections() {
    return sections;
  }

  /**
   * Appends each field after its label; the sections list and the closing brace go to
   * CommonHelpers.appendListString, whose return value is the result.
   */
  @Override
  public String toString() {
    StringBuilder stringBuilder = CommonHelpers.newBuilderFromString("AboutFeature{type=");
    stringBuilder.append(type).append(", id=");
    stringBuilder.append(id).append(", name=");
    stringBuilder.append(name).append(", icon=");
    stringBuilder.append(icon).append(", sorting=");
    stringBuilder.append(sorting).append(", priority=");
    stringBuilder.append(priority).append(", sections=");
    return CommonHelpers.appendListString(stringBuilder, sections, "}");
  }

  /**
   * Accepts any AboutFeature, not just this class, and reads the other object through its
   * accessors.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AboutFeature) {
      AboutFeature that = (AboutFeature) o;
      return (this.type.equals(that.type()))
           && (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.icon.equals(that.icon()))
           && (this.sorting.equals(that.sorting()))
           && (this.priority.equals(that.priority()))
           && (this.sections.equals(that.sections()));
    }
    return false;
  }

  /**
   * Each step multiplies by 1000003 and XORs in the next field's hash; with type "a" (hash 97) the
   * first step gives 1000003 ^ 97 = 999970.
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
    h ^= sections.hashCode();
    return h;
  }

}
