/*
 * Story type for replies, whose entry carries a TimelineDetails.Reply payload and which reports
 * REPLY_STORY to both the activity and timeline views. TYPE_NAME serves both as its Jackson type
 * name and as the default type its module fills in when JSON omits one.
 */
package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.model.AttendeeActivityItem;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(ReplyStory.TYPE_NAME)
public abstract class ReplyStory extends AbstractStory<TimelineDetails.Reply> {

    /**
     * Used by the annotation above and as the deserializer's default type, so the two stay in
     * step.
     */
    public static final String TYPE_NAME = "reply-story";

    @Override
    public AttendeeActivityItem.ActivityType getAttendeeActivityType() {
        return AttendeeActivityItem.ActivityType.REPLY_STORY;
    }

    @Override
    public TimeLineItem.EntryType getTimeLineType() {
        return TimeLineItem.EntryType.REPLY_STORY;
    }

    @Override
    public abstract StoryEntry<TimelineDetails.Reply> entry();

    /**
     * A payload without a type key therefore deserializes with type "reply-story"; every other
     * default stays null.
     */
    public static com.fasterxml.jackson.databind.Module jacksonModule() {
        return new AutoValue_ReplyStory.JacksonModule().setDefaultType(TYPE_NAME);
    }
}
