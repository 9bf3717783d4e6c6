/*
 * Story type for likes, whose entry carries a TimelineDetails.Like payload and which reports
 * LIKE_STORY to both the activity and timeline views. TYPE_NAME serves both as its Jackson type
 * name and as the default type its module fills in when JSON omits one.
 */
package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.model.AttendeeActivityItem;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(LikeStory.TYPE_NAME)
public abstract class LikeStory extends AbstractStory<TimelineDetails.Like> {

    /**
     * Used by the annotation above and as the deserializer's default type, so the two stay in
     * step.
     */
    public static final String TYPE_NAME = "like-story";

    @Override
    public AttendeeActivityItem.ActivityType getAttendeeActivityType() {
        return AttendeeActivityItem.ActivityType.LIKE_STORY;
    }

    @Override
    public TimeLineItem.EntryType getTimeLineType() {
        return TimeLineItem.EntryType.LIKE_STORY;
    }

    @Override
    public abstract StoryEntry<TimelineDetails.Like> entry();

    /**
     * Returns the module with only the type default set; the other fields default to null.
     */
    public static com.fasterxml.jackson.databind.Module jacksonModule() {
        return new AutoValue_LikeStory.JacksonModule().setDefaultType(TYPE_NAME);
    }
}
