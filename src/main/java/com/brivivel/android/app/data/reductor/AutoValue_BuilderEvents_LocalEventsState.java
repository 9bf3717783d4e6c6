/*
 * Immutable value that bundles a list of events, a list of strings from featuredOrder(), and the
 * hasHidden and loading flags. It can only be created through the nested Builder, whose build()
 * refuses to finish until all four properties have been supplied. toBuilder() copies an existing
 * state into a new builder, so a caller can change one field and build a fresh value. equals and
 * hashCode use all four fields, so two states with matching fields act the same in sets and maps.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.events.Event;
import com.github.andrewoma.dexx.collection.List;

public final class AutoValue_BuilderEvents_LocalEventsState extends BuilderEvents.LocalEventsState {

  private final List<Event> events;
  private final List<String> featuredOrder;
  private final boolean hasHidden;
  private final boolean loading;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any LocalEventsState implementation, not only this class, because the other side is
    // read through its accessors.
    if (o instanceof BuilderEvents.LocalEventsState) {
      BuilderEvents.LocalEventsState that = (BuilderEvents.LocalEventsState) o;
      return (this.events.equals(that.events()))
           && (this.featuredOrder.equals(that.featuredOrder()))
           && (this.hasHidden == that.hasHidden())
           && (this.loading == that.loading());
    }
    return false;
  }

  @Override
  public List<Event> events() {
    return events;
  }

  @Override
  public List<String> featuredOrder() {
    return featuredOrder;
  }

  @Override
  public boolean hasHidden() {
    return hasHidden;
  }

  @Override
  public int hashCode() {
    // Seeds with 1, then for each field multiplies by 1000003 and XORs in that field's hash, in
    // the same field order that equals uses.
    int h = 1;
    h *= 1000003;
    h ^= this.events.hashCode();
    h *= 1000003;
    h ^= this.featuredOrder.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= this.hasHidden ? 1231 : 1237;
    h *= 1000003;
    h ^= this.loading ? 1231 : 1237;
    return h;
  }

  @Override
  public boolean loading() {
    return loading;
  }

  @Override
  public BuilderEvents.LocalEventsState.Builder toBuilder() {
    return new Builder(this);
  }

  @Override
  public String toString() {
    return "LocalEventsState{"
         + "events=" + events + ", "
         + "featuredOrder=" + featuredOrder + ", "
         + "hasHidden=" + hasHidden + ", "
         + "loading=" + loading
        + "}";
  }

  /**
   * Does no null checks of its own; it depends on Builder having already rejected null lists and
   * unset flags.
   */
  private AutoValue_BuilderEvents_LocalEventsState(
      List<Event> events,
      List<String> featuredOrder,
      boolean hasHidden,
      boolean loading) {
    this.events = events;
    this.featuredOrder = featuredOrder;
    this.hasHidden = hasHidden;
    this.loading = loading;
  }

  public static final class Builder extends BuilderEvents.LocalEventsState.Builder {
    private List<Event> events;
    private List<String> featuredOrder;
    /**
     * Boxed, so that null can mean "never set"; a primitive would quietly default to false and
     * build() could not see the omission.
     */
    private Boolean hasHidden;
    private Boolean loading;
    public Builder() {
    }
    /**
     * Used by toBuilder(); the two list references are shared with the source state rather than
     * duplicated.
     */
    private Builder(BuilderEvents.LocalEventsState source) {
      this.events = source.events();
      this.featuredOrder = source.featuredOrder();
      this.hasHidden = source.hasHidden();
      this.loading = source.loading();
    }
    @Override
    public BuilderEvents.LocalEventsState.Builder events(List<Event> events) {
      if (events == null) {
        throw new NullPointerException("Null events");
      }
      this.events = events;
      return this;
    }
    @Override
    public BuilderEvents.LocalEventsState.Builder featuredOrder(List<String> featuredOrder) {
      if (featuredOrder == null) {
        throw new NullPointerException("Null featuredOrder");
      }
      this.featuredOrder = featuredOrder;
      return this;
    }
    @Override
    public BuilderEvents.LocalEventsState.Builder hasHidden(boolean hasHidden) {
      this.hasHidden = hasHidden;
      return this;
    }
    @Override
    public BuilderEvents.LocalEventsState.Builder loading(boolean loading) {
      this.loading = loading;
      return this;
    }
    @Override
    public BuilderEvents.LocalEventsState build() {
      // Collects a space-prefixed name for each unset property, e.g. with events and loading unset
      // the exception reads "Missing required properties: events loading".
      String missing = "";
      if (this.events == null) {
        missing += " events";
      }
      if (this.featuredOrder == null) {
        missing += " featuredOrder";
      }
      if (this.hasHidden == null) {
        missing += " hasHidden";
      }
      if (this.loading == null) {
        missing += " loading";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_BuilderEvents_LocalEventsState(
          this.events,
          this.featuredOrder,
          this.hasHidden,
          this.loading);
    }
  }

}
