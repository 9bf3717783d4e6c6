/*
 * Concrete announcement notification that passes its eight fields to the parent and can be copied
 * with a new seen flag.
 */
package com.brivivel.android.app.model.notifications;

import org.threeten.bp.ZonedDateTime;

public final class AutoValue_Announcement extends $AutoValue_Announcement {

  public AutoValue_Announcement(
      String id,
      String type,
      String event,
      String eventName,
      String eventIcon,
      ZonedDateTime created,
      boolean seen,
      Announcement.AnnouncementEntry entry) {
    super(id, type, event, eventName, eventIcon, created, seen, entry);
  }

  /**
   * Returns a new instance with every other field copied and only seen replaced; the receiver is
   * unchanged.
   */
  @Override
  public final Announcement withSeen(boolean seen) {
    return new AutoValue_Announcement(id(), type(), event(), eventName(), eventIcon(), created(), seen, entry());
  }
}
