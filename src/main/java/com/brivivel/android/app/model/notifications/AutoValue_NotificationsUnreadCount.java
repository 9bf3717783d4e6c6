/*
 * Immutable value holding the unread notification count, compared and hashed by that number alone.
 */
package com.brivivel.android.app.model.notifications;

import app.util.CommonHelpers;

public final class AutoValue_NotificationsUnreadCount extends NotificationsUnreadCount {

  private final int unreadCount;

  public AutoValue_NotificationsUnreadCount(
      int unreadCount) {
    // There is no range check, so zero and negative counts are stored as given.
    this.unreadCount = unreadCount;
  }

  @Override
  public int unreadCount() {
    return unreadCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationsUnreadCount) {
      NotificationsUnreadCount that = (NotificationsUnreadCount) o;
      return (this.unreadCount == that.unreadCount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // One round of multiply and xor: for a count of 5, 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.unreadCount;
    return h;
  }

  @Override
  public String toString() {
    return CommonHelpers.appendIntString(
        CommonHelpers.newBuilderFromString("NotificationsUnreadCount{unreadCount="), unreadCount, "}");
  }
}
