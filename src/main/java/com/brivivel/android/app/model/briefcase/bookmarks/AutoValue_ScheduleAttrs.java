/*
 * Holds the immutable attributes of a schedule entry: an event, a session and an integer reminder.
 * A null event or session is rejected at construction, and all three fields feed toString, equals
 * and hashCode.
 */
package com.brivivel.android.app.model.briefcase.bookmarks;

public final class AutoValue_ScheduleAttrs extends ScheduleAttrs {

  private final String event;
  private final String session;
  private final int reminder;

  public AutoValue_ScheduleAttrs(
      String event,
      String session,
      int reminder) {
    if (event == null) {
      throw new NullPointerException("Null event");
    }
    this.event = event;
    if (session == null) {
      throw new NullPointerException("Null session");
    }
    this.session = session;
    // reminder is a primitive int, so any value, including 0 or a negative, is accepted without a
    // check.
    this.reminder = reminder;
  }

  @Override
  public String event() {
    return event;
  }

  @Override
  public String session() {
    return session;
  }

  @Override
  public int reminder() {
    return reminder;
  }

  @Override
  public String toString() {
    return "ScheduleAttrs{"
        + "event=" + event + ", "
        + "session=" + session + ", "
        + "reminder=" + reminder
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ScheduleAttrs and compares the other side through its accessors.
    if (o instanceof ScheduleAttrs) {
      ScheduleAttrs that = (ScheduleAttrs) o;
      return (this.event.equals(that.event()))
           && (this.session.equals(that.session()))
           && (this.reminder == that.reminder());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.event.hashCode();
    h *= 1000003;
    h ^= this.session.hashCode();
    h *= 1000003;
    // The int is XORed in directly and not hashed on its own.
    h ^= this.reminder;
    return h;
  }

}
