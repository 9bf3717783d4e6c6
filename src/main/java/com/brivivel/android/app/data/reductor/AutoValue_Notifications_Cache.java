/*
 * Immutable snapshot of notification data: a list of notifications, an unread count, a readMark
 * string, an optional cursor and a hasNext flag. Unlike the other state types, it is built
 * directly through a public constructor and has no builder. The @JsonProperty annotations on its
 * accessors let Jackson serialize each value under the given name. equals and hashCode treat
 * cursor as nullable, while notifications and readMark can never be null.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.notifications.Notification;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public final class AutoValue_Notifications_Cache extends Notifications.Cache {

  private final List<Notification> notifications;
  private final int unread;
  private final String readMark;
  private final String cursor;
  private final boolean hasNext;

  /**
   * Fails fast with NullPointerException on a null notifications list or a null readMark; cursor
   * is allowed to be null, and unread and hasNext are primitives.
   */
  public AutoValue_Notifications_Cache(
      List<Notification> notifications,
      int unread,
      String readMark,
      String cursor,
      boolean hasNext) {
    // The notifications check comes before any field is assigned, so a failed call never produces
    // a partly built object.
    if (notifications == null) {
      throw new NullPointerException("Null notifications");
    }
    this.notifications = notifications;
    this.unread = unread;
    if (readMark == null) {
      throw new NullPointerException("Null readMark");
    }
    this.readMark = readMark;
    this.cursor = cursor;
    this.hasNext = hasNext;
  }

  @JsonProperty("cursor")
  @Override
  public String cursor() {
    return cursor;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Notifications.Cache) {
      Notifications.Cache that = (Notifications.Cache) o;
      return (this.notifications.equals(that.notifications()))
           && (this.unread == that.unread())
           && (this.readMark.equals(that.readMark()))
           && ((this.cursor == null) ? (that.cursor() == null) : this.cursor.equals(that.cursor()))
           && (this.hasNext == that.hasNext());
    }
    return false;
  }

  @JsonProperty("hasNext")
  @Override
  public boolean hasNext() {
    return hasNext;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.notifications.hashCode();
    h *= 1000003;
    // The int count is XORed in unchanged; for example, unread 3 flips the lowest two bits of the
    // running hash.
    h ^= this.unread;
    h *= 1000003;
    h ^= this.readMark.hashCode();
    h *= 1000003;
    // Null cursor contributes 0, which matches the null-aware comparison in equals.
    h ^= (cursor == null) ? 0 : this.cursor.hashCode();
    h *= 1000003;
    h ^= this.hasNext ? 1231 : 1237;
    return h;
  }

  @JsonProperty("notifications")
  @Override
  public List<Notification> notifications() {
    return notifications;
  }

  @JsonProperty("readMark")
  @Override
  public String readMark() {
    return readMark;
  }

  @Override
  public String toString() {
    return "Cache{"
         + "notifications=" + notifications + ", "
         + "unread=" + unread + ", "
         + "readMark=" + readMark + ", "
         + "cursor=" + cursor + ", "
         + "hasNext=" + hasNext
        + "}";
  }

  @JsonProperty("unread")
  @Override
  public int unread() {
    return unread;
  }

}
