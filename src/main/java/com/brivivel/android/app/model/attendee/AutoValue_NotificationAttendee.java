/*
 * Immutable record of an attendee as carried in a notification: an id, a rev and a badge, all
 * required. Equality and hashing both use exactly these three values, so two instances built from
 * the same data are interchangeable as map keys or in sets.
 */
package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.model.profile.Badge;

public final class AutoValue_NotificationAttendee extends NotificationAttendee {

  private final String id;
  private final String rev;
  private final Badge badge;

  public AutoValue_NotificationAttendee(
      String id,
      String rev,
      Badge badge) {
    // Each argument is checked in declaration order, so a null id is reported before a null rev or
    // badge, and a constructed instance never holds a null field.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (rev == null) {
      throw new NullPointerException("Null rev");
    }
    this.rev = rev;
    if (badge == null) {
      throw new NullPointerException("Null badge");
    }
    this.badge = badge;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String rev() {
    return rev;
  }

  @Override
  public Badge badge() {
    return badge;
  }

  @Override
  public String toString() {
    return "NotificationAttendee{"
        + "id=" + id + ", "
        + "rev=" + rev + ", "
        + "badge=" + badge
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any NotificationAttendee counts, not just this class, because the other side is read through
    // its accessors.
    if (o instanceof NotificationAttendee) {
      NotificationAttendee that = (NotificationAttendee) o;
      return (this.id.equals(that.id()))
           && (this.rev.equals(that.rev()))
           && (this.badge.equals(that.badge()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, with int
    // overflow wrapping silently; for an id whose hash is 97 the value after the first field is
    // 1000003 ^ 97 = 999970.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.rev.hashCode();
    h *= 1000003;
    h ^= this.badge.hashCode();
    return h;
  }

}
