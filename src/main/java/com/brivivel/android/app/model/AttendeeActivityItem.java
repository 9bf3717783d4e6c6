package com.brivivel.android.app.model;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.attendee.LikeStory;
import com.brivivel.android.app.model.attendee.MentionStory;
import com.brivivel.android.app.model.attendee.ReplyStory;
import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLinePost;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * One row of an attendee's activity: a post, a photo group or a like, reply or mention story.
 * The JSON "type" picks the kind; an unknown type reads as null.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type",
        visible = true,
        defaultImpl = Void.class)
@JsonSubTypes({
        @JsonSubTypes.Type(value = TimeLinePost.class, name = "post"),
        @JsonSubTypes.Type(value = TimeLineDisplayGroup.class, name = "display-group"),
        @JsonSubTypes.Type(value = LikeStory.class, name = LikeStory.TYPE_NAME),
        @JsonSubTypes.Type(value = ReplyStory.class, name = ReplyStory.TYPE_NAME),
        @JsonSubTypes.Type(value = MentionStory.class, name = MentionStory.TYPE_NAME),
})
public interface AttendeeActivityItem extends Identifiable {

    enum ActivityType {
        POST,
        DISPLAY_GROUP,
        LIKE_STORY,
        REPLY_STORY,
        MENTION_STORY
    }

    ActivityType getAttendeeActivityType();
}
