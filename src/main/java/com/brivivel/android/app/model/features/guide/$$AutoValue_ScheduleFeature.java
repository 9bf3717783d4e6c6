/*
 * Holds an immutable schedule feature value: the common feature fields, tracks, days, an optional
 * registration and the schedule settings. Every field except registration must be non-null at
 * construction. A null registration is handled separately by equals and hashCode, and toString
 * prints it as "null". Accessors override ScheduleFeature, and equality, hashing and the string
 * form walk the fields in declaration order.
 */
package com.brivivel.android.app.model.features.guide;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Track;
import com.brivivel.android.app.model.registration.Registration;

import java.util.List;
import java.util.Map;

public abstract class $$AutoValue_ScheduleFeature extends ScheduleFeature {

  private final String type;

  private final String id;

  private final String name;

  private final String icon;

  private final String sorting;

  private final Map<String, Double> priority;

  private final List<Track> tracks;

  private final List<Day> days;

  private final Registration registration;

  private final ScheduleFeature.Settings settings;

  /**
   * Throws NullPointerException naming the first null required argument, checked in parameter
   * order. The lists and the map are kept by reference.
   */
  public $$AutoValue_ScheduleFeature(
      String type,
      String id,
      String name,
      String icon,
      String sorting,
      Map<String, Double> priority,
      List<Track> tracks,
      List<Day> days,
      Registration registration,
      ScheduleFeature.Settings settings) {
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
    if (tracks == null) {
      throw new NullPointerException("Null tracks");
    }
    this.tracks = tracks;
    if (days == null) {
      throw new NullPointerException("Null days");
    }
    this.days = days;
    // Registration is the only optional field, so it is stored without a null check.
    this.registration = registration;
    if (settings == null) {
      throw new NullPointerException("Null settings");
    }
    this.settings = settings;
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
  public List<Track> tracks() {
    return tracks;
  }

  @Override
  public List<Day> days() {
    return days;
  }

  @Override
  public Registration registration() {
    return registration;
  }

  @Override
  public ScheduleFeature.Settings settings() {
    return settings;
  }

  @Override
  public String toString() {
    // Registration is appended as is, so a missing one shows as "registration=null". Settings
    // appear through their own toString.
    return CommonHelpers.newBuilderFromString("ScheduleFeature{type=")
        .append(type)
        .append(", id=").append(id)
        .append(", name=").append(name)
        .append(", icon=").append(icon)
        .append(", sorting=").append(sorting)
        .append(", priority=").append(priority)
        .append(", tracks=").append(tracks)
        .append(", days=").append(days)
        .append(", registration=").append(registration)
        .append(", settings=").append(settings).append("}")
        .toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ScheduleFeature matches and is compared field by field through its accessors, stopping
    // at the first mismatch.
    if (o instanceof ScheduleFeature) {
      ScheduleFeature that = (ScheduleFeature) o;
      // For registration, two nulls count as equal, while a null against a non-null value does
      // not.
      return (this.type.equals(that.type()))
           && (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.icon.equals(that.icon()))
           && (this.sorting.equals(that.sorting()))
           && (this.priority.equals(that.priority()))
           && (this.tracks.equals(that.tracks()))
           && (this.days.equals(that.days()))
           && ((this.registration == null) ? (that.registration() == null) : this.registration.equals(that.registration()))
           && (this.settings.equals(that.settings()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same XOR-then-multiply scheme by 1000003 over the fields in declaration order, with
    // int overflow wrapping.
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
    h ^= tracks.hashCode();
    h *= 1000003;
    h ^= days.hashCode();
    h *= 1000003;
    // A null registration XORs in 0, leaving h unchanged, but h still goes through the following
    // multiply, so a missing registration still shifts the final hash.
    h ^= (registration == null) ? 0 : registration.hashCode();
    h *= 1000003;
    h ^= settings.hashCode();
    return h;
  }

}
