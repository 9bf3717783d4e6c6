/*
 * Concrete chat story invite notification that passes its eight fields to the parent and can be
 * copied with a new seen flag.
 */
package com.brivivel.android.app.model.notifications;

import org.threeten.bp.ZonedDateTime;

public final class AutoValue_ChatStoryInvite extends $AutoValue_ChatStoryInvite {

  public AutoValue_ChatStoryInvite(
      String id,
      String type,
      String event,
      String eventName,
      String eventIcon,
      ZonedDateTime created,
      boolean seen,
      ChatStoryInvite.ChatEntry entry) {
    super(id, type, event, eventName, eventIcon, created, seen, entry);
  }

  /**
   * Builds a new instance with every other field copied and only seen replaced; the receiver is
   * unchanged.
   */
  @Override
  public final ChatStoryInvite withSeen(boolean seen) {
    return new AutoValue_ChatStoryInvite(id(), type(), event(), eventName(), eventIcon(), created(), seen, entry());
  }
}
