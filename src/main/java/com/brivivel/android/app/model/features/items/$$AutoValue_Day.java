/*
 * Holds a day's identifier, date and list of sessions as a value under Day, and the constructor
 * rejects null for all three. toString, equals and hashCode each cover the same three properties,
 * so days that compare equal also hash alike.
 */
package com.brivivel.android.app.model.features.items;

import java.util.List;

import org.threeten.bp.LocalDate;

public abstract class $$AutoValue_Day extends Day {

  private final String id;
  private final LocalDate date;
  private final List<Session> sessions;

  public $$AutoValue_Day(
      String id,
      LocalDate date,
      List<Session> sessions) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    if (sessions == null) {
      throw new NullPointerException("Null sessions");
    }
    this.sessions = sessions;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public LocalDate date() {
    return date;
  }

  @Override
  public List<Session> sessions() {
    return sessions;
  }

  /**
   * The output is built from each property's own toString, so the sessions text depends on how
   * Session prints.
   */
  @Override
  public String toString() {
    return "Day{"
        + "id=" + id
        + ", date=" + date
        + ", sessions=" + sessions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Day implementation and reads it through accessors. A null or non-Day argument is
    // unequal.
    if (o instanceof Day) {
      Day that = (Day) o;
      return (this.id.equals(that.id()))
          && (this.date.equals(that.date()))
          && (this.sessions.equals(that.sessions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the three properties the same way as elsewhere: start at 1, then multiply by 1000003
    // and XOR in each hash for id, date and sessions in turn.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.date.hashCode();
    h *= 1000003;
    h ^= this.sessions.hashCode();
    return h;
  }

}
