/*
 * Holds one exhibitors-style feature: the shared type, id, name, icon, sorting and priority
 * values, plus lists of exhibitors, category groups, tags, locations and industries. No field may
 * be null, and the constructor enforces that before any accessor can be called. equals, hashCode
 * and toString walk the same eleven fields in constructor order, which must stay matched so that
 * objects that compare equal also produce the same hash.
 */
package com.brivivel.android.app.model.features.guide.list;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Industry;
import com.brivivel.android.app.model.features.items.Location;
import com.brivivel.android.app.model.features.items.Tag;

import java.util.List;
import java.util.Map;

public abstract class $$AutoValue_ExhibitorsFeature extends ExhibitorsFeature {

  /**
   * Each argument is null-checked just before it is assigned, in parameter order; the first null
   * throws NullPointerException with "Null " and the parameter name, e.g. "Null categories", and
   * no object is returned. Lists and the map are kept as the caller's references, so a later edit
   * to, say, the exhibitors list shows up in exhibitors() and in equals and hashCode.
   */
  public $$AutoValue_ExhibitorsFeature(
      String type,
      String id,
      String name,
      String icon,
      String sorting,
      Map<String, Double> priority,
      List<Exhibitor> exhibitors,
      List<Group> categories,
      List<Tag> tagsList,
      List<Location> locationsList,
      List<Industry> industriesList) {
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
    if (exhibitors == null) {
      throw new NullPointerException("Null exhibitors");
    }
    this.exhibitors = exhibitors;
    if (categories == null) {
      throw new NullPointerException("Null categories");
    }
    this.categories = categories;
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

  private final List<Exhibitor> exhibitors;

  /**
   * Returns the stored list itself, so changes made through it reach this object's equality and
   * hash.
   */
  @Override
  public List<Exhibitor> exhibitors() {
    return exhibitors;
  }

  private final List<Group> categories;

  @Override
  public List<Group> categories() {
    return categories;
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

  /**
   * Writes the label "ExhibitorsFeature{type=" and then each field with its label; industriesList
   * and the closing brace go to CommonHelpers.appendListString, whose return value is the result.
   */
  @Override
  public String toString() {
    StringBuilder stringBuilder = CommonHelpers.newBuilderFromString("ExhibitorsFeature{type=");
    stringBuilder.append(type).append(", id=");
    stringBuilder.append(id).append(", name=");
    stringBuilder.append(name).append(", icon=");
    stringBuilder.append(icon).append(", sorting=");
    stringBuilder.append(sorting).append(", priority=");
    stringBuilder.append(priority).append(", exhibitors=");
    stringBuilder.append(exhibitors).append(", categories=");
    stringBuilder.append(categories).append(", tagsList=");
    stringBuilder.append(tagsList).append(", locationsList=");
    stringBuilder.append(locationsList).append(", industriesList=");
    return CommonHelpers.appendListString(stringBuilder, industriesList, "}");
  }

  /**
   * Matches any ExhibitorsFeature through its accessors; the five list fields compare element by
   * element in order, the priority map compares by entries regardless of order.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExhibitorsFeature) {
      ExhibitorsFeature that = (ExhibitorsFeature) o;
      return (this.type.equals(that.type()))
           && (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.icon.equals(that.icon()))
           && (this.sorting.equals(that.sorting()))
           && (this.priority.equals(that.priority()))
           && (this.exhibitors.equals(that.exhibitors()))
           && (this.categories.equals(that.categories()))
           && (this.tagsList.equals(that.tagsList()))
           && (this.locationsList.equals(that.locationsList()))
           && (this.industriesList.equals(that.industriesList()));
    }
    return false;
  }

  /**
   * Multiply by 1000003 and XOR in each field's hash in equals order. An empty priority map hashes
   * to 0 by the Map contract, so for that field the XOR leaves the product unchanged and only the
   * multiply has an effect.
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
    h ^= exhibitors.hashCode();
    h *= 1000003;
    h ^= categories.hashCode();
    h *= 1000003;
    h ^= tagsList.hashCode();
    h *= 1000003;
    h ^= locationsList.hashCode();
    h *= 1000003;
    h ^= industriesList.hashCode();
    return h;
  }

}
