/*
 * Concrete reply notification for a social story that passes its eight fields to the parent and
 * can be copied with a new seen flag.
 */
package com.brivivel.android.app.model.notifications;

import org.threeten.bp.ZonedDateTime;

public final class AutoValue_ReplySocialStory extends $AutoValue_ReplySocialStory {

  public AutoValue_ReplySocialStory(
      String id,
      String type,
      String event,
      String eventName,
      String eventIcon,
      ZonedDateTime created,
      boolean seen,
      SocialStory.StoryEntry entry) {
    super(id, type, event, eventName, eventIcon, created, seen, entry);
  }

  /**
   * Builds a new instance with every other field copied and only seen replaced; the receiver is
   * unchanged.
   */
  @Override
  public final ReplySocialStory withSeen(boolean seen) {
    return new AutoValue_ReplySocialStory(id(), type(), event(), eventName(), eventIcon(), created(), seen, entry());
  }
}
