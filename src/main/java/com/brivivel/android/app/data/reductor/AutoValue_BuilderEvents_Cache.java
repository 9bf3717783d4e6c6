/*
 * Holds a list of events, a list of strings called featuredOrder and a hasHidden flag as an
 * immutable value. Its accessors carry explicit Jackson property names. The constructor rejects
 * null for both lists; the primitive boolean needs no check.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.events.Event;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public final class AutoValue_BuilderEvents_Cache extends BuilderEvents.Cache {

  private final List<Event> events;
  private final List<String> featuredOrder;
  private final boolean hasHidden;

  /**
   * Both lists are kept by reference exactly as passed.
   */
  public AutoValue_BuilderEvents_Cache(
      List<Event> events,
      List<String> featuredOrder,
      boolean hasHidden) {
    if (events == null) {
      throw new NullPointerException("Null events");
    }
    this.events = events;
    if (featuredOrder == null) {
      throw new NullPointerException("Null featuredOrder");
    }
    this.featuredOrder = featuredOrder;
    this.hasHidden = hasHidden;
  }

  @JsonProperty("events")
  @Override public List<Event> events() {
    return events;
  }

  @JsonProperty("featuredOrder")
  @Override public List<String> featuredOrder() {
    return featuredOrder;
  }

  @JsonProperty("hasHidden")
  @Override public boolean hasHidden() {
    return hasHidden;
  }

  @Override
  public String toString() {
    return "Cache{"
        + "events=" + events + ", "
        + "featuredOrder=" + featuredOrder + ", "
        + "hasHidden=" + hasHidden
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BuilderEvents.Cache) {
      BuilderEvents.Cache that = (BuilderEvents.Cache) o;
      // hasHidden is a primitive, so it is compared with == rather than equals.
      return (this.events.equals(that.events()))
           && (this.featuredOrder.equals(that.featuredOrder()))
           && (this.hasHidden == that.hasHidden());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.events.hashCode();
    h *= 1000003;
    h ^= this.featuredOrder.hashCode();
    h *= 1000003;
    // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode returns; a true flag
    // XORs 1231 into h.
    h ^= this.hasHidden ? 1231 : 1237;
    return h;
  }

}
