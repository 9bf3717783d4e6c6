/*
 * Base for like and reply stories that exposes the abstract story fields through the TimeLineItem
 * and AttendeeActivityItem getters. Timeline and activity code can then show a story without
 * knowing its concrete type.
 */
package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.model.AttendeeActivityItem;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimelineDetails;

import java.util.Date;

public abstract class AbstractStory<T extends TimelineDetails.LikeOrReply>
        implements TimeLineItem, AttendeeActivityItem {

    @Override
    public String getId() {
        return id();
    }

    @Override
    public Date getTimeStamp() {
        // The story's time is the entry's creation time, so entry() must return a non-null entry
        // before this is called.
        return entry().createdAt();
    }

    public String getEvent() {
        // The event comes from the entry's target rather than from a field of the story itself.
        return entry().target().event;
    }

    public String getEventName() {
        return eventName();
    }

    public String getEventIcon() {
        return eventIcon();
    }

    public abstract String id();

    public abstract String rev();

    public abstract String type();

    public abstract String eventName();

    public abstract String eventIcon();

    public abstract StoryEntry<T> entry();

}
