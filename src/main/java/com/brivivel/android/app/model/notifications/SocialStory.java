/*
 * Narrows entry() and withSeen to the StoryEntry payload, and defines how Jackson builds that
 * payload from target fields and an actor.
 */
package com.brivivel.android.app.model.notifications;

import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.attendee.NotificationAttendee;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

/**
 * Shared base for the like, reply and mention notifications, which all carry a StoryEntry payload.
 * Only its subclasses and StoryEntry are value classes.
 */
public abstract class SocialStory extends Notification<SocialStory.StoryEntry> {

    /**
     * These covariant overrides let callers read a StoryEntry and get a SocialStory back from
     * withSeen without casting.
     */
    @Override public abstract StoryEntry entry();
    @Override public abstract SocialStory withSeen(boolean seen);

    @AutoValue
    public static abstract class StoryEntry {
        @JsonCreator
        public static StoryEntry create(@JsonProperty("targetId") String targetId,
                                 @JsonProperty("targetType") String targetType,
                                 @JsonProperty("targetLinkedId") String targetLinkedId,
                                 @JsonProperty("targetHidden") Hidden hidden,
                                 @JsonProperty("actor") NotificationAttendee actor){
            return new AutoValue_SocialStory_StoryEntry(targetId, targetType, targetLinkedId, hidden, actor);
        }

        public abstract String targetId();
        public abstract String targetType();
        public abstract String targetLinkedId();
        public abstract Hidden targetHidden();
        public abstract NotificationAttendee actor();
    }
}
