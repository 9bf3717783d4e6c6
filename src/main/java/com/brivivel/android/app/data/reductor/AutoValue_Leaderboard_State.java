/*
 * Immutable leaderboard state that pairs a list of LeaderboardAttendee items with a
 * Leaderboard.ViewState. Values are made through Builder, which rejects null arguments in its
 * setters and unset properties in build(). toBuilder() starts a builder from an existing state for
 * copy-with-change updates. Equality and hashing take both fields into account.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.attendee.LeaderboardAttendee;

import java.util.List;

public final class AutoValue_Leaderboard_State extends Leaderboard.State {

  private final List<LeaderboardAttendee> items;
  private final Leaderboard.ViewState viewState;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Leaderboard.State implementation can be equal to this one, since the comparison goes
    // through items() and viewState().
    if (o instanceof Leaderboard.State) {
      Leaderboard.State that = (Leaderboard.State) o;
      return (this.items.equals(that.items()))
           && (this.viewState.equals(that.viewState()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-by-1000003 then XOR, first for items and then for viewState, so two states equal
    // under equals also produce the same hash.
    int h = 1;
    h *= 1000003;
    h ^= this.items.hashCode();
    h *= 1000003;
    h ^= this.viewState.hashCode();
    return h;
  }

  @Override
  public List<LeaderboardAttendee> items() {
    return items;
  }

  @Override
  public Leaderboard.State.Builder toBuilder() {
    return new Builder(this);
  }

  @Override
  public String toString() {
    return "State{"
         + "items=" + items + ", "
         + "viewState=" + viewState
        + "}";
  }

  @Override
  public Leaderboard.ViewState viewState() {
    return viewState;
  }

  /**
   * No null checks are done here, because Builder is the only caller and it has already enforced
   * non-null values.
   */
  private AutoValue_Leaderboard_State(
      List<LeaderboardAttendee> items,
      Leaderboard.ViewState viewState) {
    this.items = items;
    this.viewState = viewState;
  }

  public static final class Builder extends Leaderboard.State.Builder {
    private List<LeaderboardAttendee> items;
    private Leaderboard.ViewState viewState;
    public Builder() {
    }
    /**
     * Copies both values from the source; the items list reference is shared, not duplicated.
     */
    private Builder(Leaderboard.State source) {
      this.items = source.items();
      this.viewState = source.viewState();
    }
    @Override
    public Leaderboard.State.Builder items(List<LeaderboardAttendee> items) {
      if (items == null) {
        throw new NullPointerException("Null items");
      }
      this.items = items;
      return this;
    }
    @Override
    public Leaderboard.State.Builder viewState(Leaderboard.ViewState viewState) {
      if (viewState == null) {
        throw new NullPointerException("Null viewState");
      }
      this.viewState = viewState;
      return this;
    }
    @Override
    public Leaderboard.State build() {
      // Both properties are required, so build() throws IllegalStateException and lists whichever
      // names were never set.
      String missing = "";
      if (this.items == null) {
        missing += " items";
      }
      if (this.viewState == null) {
        missing += " viewState";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Leaderboard_State(
          this.items,
          this.viewState);
    }
  }

}
