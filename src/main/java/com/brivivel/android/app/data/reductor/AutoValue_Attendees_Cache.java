/*
 * Holds a snapshot of an attendee listing as an immutable value: the attendee list, a cursor
 * string, a sorting string and the available filters. Each accessor carries a Jackson
 * @JsonProperty name, so serialization writes exactly these four keys. The public constructor
 * rejects null for every part, so a cache always has a cursor and a sorting string, whereas
 * AutoValue_Attendees_State accepts a null cursor.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public final class AutoValue_Attendees_Cache extends Attendees.Cache {

  private final List<Attendee> attendees;
  private final String cursor;
  private final String sorting;
  private final AttendeeAvailableFilters filters;

  /**
   * The checks run in parameter order, so the first null found sets the message; a null cursor
   * together with a null sorting throws Null cursor.
   */
  public AutoValue_Attendees_Cache(
      List<Attendee> attendees,
    String cursor,
    String sorting,
    AttendeeAvailableFilters filters) {
    if (attendees == null) {
      throw new NullPointerException("Null attendees");
    }
    this.attendees = attendees;
    if (cursor == null) {
      throw new NullPointerException("Null cursor");
    }
    this.cursor = cursor;
    if (sorting == null) {
      throw new NullPointerException("Null sorting");
    }
    this.sorting = sorting;
    if (filters == null) {
      throw new NullPointerException("Null filters");
    }
    this.filters = filters;
  }

  /**
   * The key is written out in the annotation instead of being taken from the method, so renaming
   * an accessor leaves the JSON key unchanged.
   */
  @JsonProperty("attendees")
  @Override public List<Attendee> attendees() {
    return attendees;
  }

  @JsonProperty("cursor")
  @Override public String cursor() {
    return cursor;
  }

  @JsonProperty("sorting")
  @Override public String sorting() {
    return sorting;
  }

  @JsonProperty("filters")
  @Override public AttendeeAvailableFilters filters() {
    return filters;
  }

  @Override
  public String toString() {
    return "Cache{"
        + "attendees=" + attendees + ", "
        + "cursor=" + cursor + ", "
        + "sorting=" + sorting + ", "
        + "filters=" + filters
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Attendees.Cache through its accessors; the list is compared with
    // List.equals, so both element order and element equality count.
    if (o instanceof Attendees.Cache) {
      Attendees.Cache that = (Attendees.Cache) o;
      return (this.attendees.equals(that.attendees()))
           && (this.cursor.equals(that.cursor()))
           && (this.sorting.equals(that.sorting()))
           && (this.filters.equals(that.filters()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same scheme as the other value types: start from 1, multiply by 1000003, then XOR in each of
    // the four hashes in declaration order.
    int h = 1;
    h *= 1000003;
    h ^= this.attendees.hashCode();
    h *= 1000003;
    h ^= this.cursor.hashCode();
    h *= 1000003;
    h ^= this.sorting.hashCode();
    h *= 1000003;
    h ^= this.filters.hashCode();
    return h;
  }

}
