/*
 * Story type for mentions, whose entry carries a TimelineDetails.Reply payload and which reports
 * MENTION_STORY to both the activity and timeline views. TYPE_NAME serves both as its Jackson type
 * name and as the default type its module fills in when JSON omits one.
 */
package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.model.AttendeeActivityItem;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(MentionStory.TYPE_NAME)
public abstract class MentionStory extends AbstractStory<TimelineDetails.Reply> {

    /**
     * Used by the annotation above and as the deserializer's default type, so the two stay in
     * step.
     */
    public static final String TYPE_NAME = "mention-story";

    @Override
    public AttendeeActivityItem.ActivityType getAttendeeActivityType() {
        return AttendeeActivityItem.ActivityType.MENTION_STORY;
    }

    @Override
    public TimeLineItem.EntryType getTimeLineType() {
        return TimeLineItem.EntryType.MENTION_STORY;
    }

    @Override
    public abstract StoryEntry<TimelineDetails.Reply> entry();

    /**
     * Returns the module with only the type default set; every other field defaults to null.
     */
    public static com.fasterxml.jackson.databind.Module jacksonModule() {
        return new AutoValue_MentionStory.JacksonModule().setDefaultType(TYPE_NAME);
    }
}
