/*
 * Holds an attendee list of the dexx collection List type (not java.util.List), sorting and cursor
 * strings, the available filters and a ViewState as one immutable value. Only the nested Builder
 * creates it. build requires every property except cursor, which may stay null, and equals and
 * hashCode handle a null cursor explicitly. toBuilder copies all five values into a new Builder,
 * so callers can change a few of them and build a fresh state while the original stays untouched.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.github.andrewoma.dexx.collection.List;

public final class AutoValue_Attendees_State extends Attendees.State {

  private final List<Attendee> attendees;
  private final String sorting;
  private final String cursor;
  private final AttendeeAvailableFilters attendeeAvailableFilters;
  private final Attendees.ViewState viewState;

  /**
   * Private and without checks; build has already enforced the null rules, so cursor is the only
   * field that can be null here.
   */
  private AutoValue_Attendees_State(
      List<Attendee> attendees,
      String sorting,
      String cursor,
      AttendeeAvailableFilters attendeeAvailableFilters,
      Attendees.ViewState viewState) {
    this.attendees = attendees;
    this.sorting = sorting;
    this.cursor = cursor;
    this.attendeeAvailableFilters = attendeeAvailableFilters;
    this.viewState = viewState;
  }

  @Override
  public List<Attendee> attendees() {
    return attendees;
  }

  @Override
  public String sorting() {
    return sorting;
  }

  @Override
  public String cursor() {
    return cursor;
  }

  @Override
  public AttendeeAvailableFilters attendeeAvailableFilters() {
    return attendeeAvailableFilters;
  }

  @Override
  public Attendees.ViewState viewState() {
    return viewState;
  }

  @Override
  public String toString() {
    return "State{"
        + "attendees=" + attendees + ", "
        + "sorting=" + sorting + ", "
        + "cursor=" + cursor + ", "
        + "attendeeAvailableFilters=" + attendeeAvailableFilters + ", "
        + "viewState=" + viewState
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Attendees.State) {
      Attendees.State that = (Attendees.State) o;
      return (this.attendees.equals(that.attendees()))
           && (this.sorting.equals(that.sorting()))
           && ((this.cursor == null) ? (that.cursor() == null) : this.cursor.equals(that.cursor()))
           && (this.attendeeAvailableFilters.equals(that.attendeeAvailableFilters()))
           && (this.viewState.equals(that.viewState()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.attendees.hashCode();
    h *= 1000003;
    h ^= this.sorting.hashCode();
    h *= 1000003;
    // A null cursor contributes 0, so this step becomes h ^= 0 and leaves h as it was after the
    // multiply.
    h ^= (cursor == null) ? 0 : this.cursor.hashCode();
    h *= 1000003;
    h ^= this.attendeeAvailableFilters.hashCode();
    h *= 1000003;
    h ^= this.viewState.hashCode();
    return h;
  }

  @Override
  public Attendees.State.Builder toBuilder() {
    return new AutoValue_Attendees_State.Builder(this);
  }

  public static final class Builder extends Attendees.State.Builder {
    private List<Attendee> attendees;
    private String sorting;
    private String cursor;
    private AttendeeAvailableFilters attendeeAvailableFilters;
    private Attendees.ViewState viewState;

    /**
     * Starts with every property null, so each required one must be set before build.
     */
    public Builder() {
    }

    /**
     * Copies the source's five values as they are, including a null cursor.
     */
    private Builder(Attendees.State source) {
      this.attendees = source.attendees();
      this.sorting = source.sorting();
      this.cursor = source.cursor();
      this.attendeeAvailableFilters = source.attendeeAvailableFilters();
      this.viewState = source.viewState();
    }

    @Override
    public Attendees.State.Builder attendees(List<Attendee> attendees) {
      if (attendees == null) {
        throw new NullPointerException("Null attendees");
      }
      this.attendees = attendees;
      return this;
    }

    @Override
    public Attendees.State.Builder sorting(String sorting) {
      if (sorting == null) {
        throw new NullPointerException("Null sorting");
      }
      this.sorting = sorting;
      return this;
    }

    /**
     * No null check: passing null clears the cursor, and build accepts that.
     */
    @Override
    public Attendees.State.Builder cursor(String cursor) {
      this.cursor = cursor;
      return this;
    }

    @Override
    public Attendees.State.Builder attendeeAvailableFilters(AttendeeAvailableFilters attendeeAvailableFilters) {
      if (attendeeAvailableFilters == null) {
        throw new NullPointerException("Null attendeeAvailableFilters");
      }
      this.attendeeAvailableFilters = attendeeAvailableFilters;
      return this;
    }

    @Override
    public Attendees.State.Builder viewState(Attendees.ViewState viewState) {
      if (viewState == null) {
        throw new NullPointerException("Null viewState");
      }
      this.viewState = viewState;
      return this;
    }

    /**
     * Checks four of the five properties and lists each missing one after a space, skipping
     * cursor; with a fresh Builder on which only attendees was set, the message is Missing
     * required properties: sorting attendeeAvailableFilters viewState.
     */
    @Override
    public Attendees.State build() {
      String missing = "";
      if (this.attendees == null) {
        missing += " attendees";
      }
      if (this.sorting == null) {
        missing += " sorting";
      }
      if (this.attendeeAvailableFilters == null) {
        missing += " attendeeAvailableFilters";
      }
      if (this.viewState == null) {
        missing += " viewState";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Attendees_State(
          this.attendees,
          this.sorting,
          this.cursor,
          this.attendeeAvailableFilters,
          this.viewState);
    }
  }

}
