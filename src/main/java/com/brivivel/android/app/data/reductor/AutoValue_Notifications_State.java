/*
 * Immutable notifications state holding a notifications list, an unread count, readMark, an
 * optional cursor, a hasNext flag and a Notifications.ViewState. It keeps the same data fields as
 * Notifications.Cache plus viewState, but it is built through Builder instead of a public
 * constructor. Builder setters reject null for notifications, readMark and viewState, and build()
 * requires every property except cursor. toBuilder() copies a state into a builder, so a caller
 * can change fields and build a new value. equals and hashCode use all six fields, and only cursor
 * may be null.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.notifications.Notification;
import com.github.andrewoma.dexx.collection.List;

public final class AutoValue_Notifications_State extends Notifications.State {

  private final List<Notification> notifications;
  private final int unread;
  private final String readMark;
  private final String cursor;
  private final boolean hasNext;
  private final Notifications.ViewState viewState;

  @Override
  public String cursor() {
    return cursor;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Notifications.State) {
      Notifications.State that = (Notifications.State) o;
      // Compares through the other object's accessors, so any Notifications.State implementation
      // can be equal; cursor is compared null-safely and readMark directly, because readMark is
      // never null.
      return (this.notifications.equals(that.notifications()))
           && (this.unread == that.unread())
           && (this.readMark.equals(that.readMark()))
           && ((this.cursor == null) ? (that.cursor() == null) : this.cursor.equals(that.cursor()))
           && (this.hasNext == that.hasNext())
           && (this.viewState.equals(that.viewState()));
    }
    return false;
  }

  @Override
  public boolean hasNext() {
    return hasNext;
  }

  @Override
  public int hashCode() {
    // Six rounds of multiply-by-1000003 then XOR, in the same field order as equals.
    int h = 1;
    h *= 1000003;
    h ^= this.notifications.hashCode();
    h *= 1000003;
    // The unread int is used as its own hash.
    h ^= this.unread;
    h *= 1000003;
    h ^= this.readMark.hashCode();
    h *= 1000003;
    h ^= (cursor == null) ? 0 : this.cursor.hashCode();
    h *= 1000003;
    h ^= this.hasNext ? 1231 : 1237;
    h *= 1000003;
    h ^= this.viewState.hashCode();
    return h;
  }

  @Override
  public List<Notification> notifications() {
    return notifications;
  }

  @Override
  public String readMark() {
    return readMark;
  }

  @Override
  public Notifications.State.Builder toBuilder() {
    return new Builder(this);
  }

  @Override
  public String toString() {
    return "State{"
         + "notifications=" + notifications + ", "
         + "unread=" + unread + ", "
         + "readMark=" + readMark + ", "
         + "cursor=" + cursor + ", "
         + "hasNext=" + hasNext + ", "
         + "viewState=" + viewState
        + "}";
  }

  @Override
  public int unread() {
    return unread;
  }

  @Override
  public Notifications.ViewState viewState() {
    return viewState;
  }

  /**
   * Only Builder calls this constructor, and build() has already ensured that every non-null field
   * was set, so no checks are repeated here.
   */
  private AutoValue_Notifications_State(
      List<Notification> notifications,
      int unread,
      String readMark,
      String cursor,
      boolean hasNext,
      Notifications.ViewState viewState) {
    this.notifications = notifications;
    this.unread = unread;
    this.readMark = readMark;
    this.cursor = cursor;
    this.hasNext = hasNext;
    this.viewState = viewState;
  }

  public static final class Builder extends Notifications.State.Builder {
    private List<Notification> notifications;
    /**
     * Boxed Integer and Boolean let build() detect an unset unread or hasNext; a primitive would
     * silently be 0 or false.
     */
    private Integer unread;
    private String readMark;
    private String cursor;
    private Boolean hasNext;
    private Notifications.ViewState viewState;
    public Builder() {
    }
    /**
     * Reads all six values from the source, including a possibly null cursor, so the copied
     * builder passes build() unchanged.
     */
    private Builder(Notifications.State source) {
      this.notifications = source.notifications();
      this.unread = source.unread();
      this.readMark = source.readMark();
      this.cursor = source.cursor();
      this.hasNext = source.hasNext();
      this.viewState = source.viewState();
    }
    @Override
    public Notifications.State.Builder notifications(List<Notification> notifications) {
      if (notifications == null) {
        throw new NullPointerException("Null notifications");
      }
      this.notifications = notifications;
      return this;
    }
    @Override
    public Notifications.State.Builder unread(int unread) {
      this.unread = unread;
      return this;
    }
    @Override
    public Notifications.State.Builder readMark(String readMark) {
      if (readMark == null) {
        throw new NullPointerException("Null readMark");
      }
      this.readMark = readMark;
      return this;
    }
    @Override
    public Notifications.State.Builder cursor(String cursor) {
      this.cursor = cursor;
      return this;
    }
    @Override
    public Notifications.State.Builder hasNext(boolean hasNext) {
      this.hasNext = hasNext;
      return this;
    }
    @Override
    public Notifications.State.Builder viewState(Notifications.ViewState viewState) {
      if (viewState == null) {
        throw new NullPointerException("Null viewState");
      }
      this.viewState = viewState;
      return this;
    }
    @Override
    public Notifications.State build() {
      // For example, a new builder given only notifications and readMark fails with "Missing
      // required properties: unread hasNext viewState"; cursor never appears in this message.
      String missing = "";
      if (this.notifications == null) {
        missing += " notifications";
      }
      if (this.unread == null) {
        missing += " unread";
      }
      if (this.readMark == null) {
        missing += " readMark";
      }
      if (this.hasNext == null) {
        missing += " hasNext";
      }
      if (this.viewState == null) {
        missing += " viewState";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Notifications_State(
          this.notifications,
          this.unread,
          this.readMark,
          this.cursor,
          this.hasNext,
          this.viewState);
    }
  }

}
