/*
 * Defines the chat invitation notification: a Notification whose entry is a ChatEntry holding a
 * conversation's id, title and icon plus the acting attendee. Jackson picks it from a payload when
 * the "type" property is "chat-invite".
 */
package com.brivivel.android.app.model.notifications;

import com.brivivel.android.app.model.attendee.NotificationAttendee;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.Module;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonTypeName(ChatStoryInvite.TYPE_NAME)
public abstract class ChatStoryInvite extends Notification<ChatStoryInvite.ChatEntry> {

    /**
     * Jackson needs this module registered to build instances; it is the companion JacksonModule
     * with TYPE_NAME set as its default type.
     */
    public static Module jacksonModule() {
        return new $AutoValue_ChatStoryInvite.JacksonModule().setDefaultType(ChatStoryInvite.TYPE_NAME);
    }

    public static final String TYPE_NAME = "chat-invite";

    @Override
    public abstract ChatEntry entry();

    @Override
    public abstract ChatStoryInvite withSeen(boolean seen);

    @AutoValue
    public static abstract class ChatEntry {
        @JsonCreator
        public static ChatEntry create(@JsonProperty("conversationId") String conversationId,
                                @JsonProperty("conversationTitle") String conversationTitle,
                                @JsonProperty("conversationIcon") String conversationIcon,
                                @JsonProperty("actor") NotificationAttendee author) {
            return new AutoValue_ChatStoryInvite_ChatEntry(conversationId, conversationTitle, conversationIcon, author);
        }

        public abstract String conversationId();
        public abstract String conversationTitle();
        public abstract String conversationIcon();
        public abstract NotificationAttendee actor();
    }
}
