/*
 * Abstract RECENT_ATTENDEES timeline item with a fixed id that exposes two attendee lists and is
 * created through builder(). Its time is the newest createdAt among its top attendees.
 */
package com.brivivel.android.app.model.timeline.recent;

import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.utils.Utils;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public abstract class RecentAttendeeItem implements TimeLineItem {
  public static Builder builder() {
    return new AutoValue_RecentAttendeeItem.Builder();
  }

  public abstract List<AttendeeStripped> topRecents();
  public abstract List<AttendeeStripped> otherRecents();


  @Override
  public EntryType getTimeLineType() {
    return EntryType.RECENT_ATTENDEES;
  }

  @Override
  public Date getTimeStamp() {
    // Picks the attendee with the latest createdAt from topRecents only. The list must be
    // non-empty, since Collections.max throws NoSuchElementException on an empty one.
    return Collections.max(
      topRecents(),
      Utils.compareBy(AttendeeStripped::createdAt)
    ).createdAt();
  }

  @Override
  public String getId() {
    return "recent-attendee";
  }

  public abstract static class Builder {
    public abstract Builder topRecents(List<AttendeeStripped> items);
    public abstract Builder otherRecents(List<AttendeeStripped> items);
    public abstract RecentAttendeeItem build();
  }
}
