/*
 * Defines the common shape of every notification and how Jackson picks the concrete class. The
 * "type" property already in the payload names one of the subtypes listed below, and a name that
 * matches none falls back to Void, which Jackson reads as null. Each subclass fixes the entry type
 * T and supplies withSeen. The two bridge methods expose id() and created() through the
 * Identifiable and Timestamped contracts.
 */
package com.brivivel.android.app.model.notifications;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.data.Timestamped;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Date;

import org.threeten.bp.DateTimeUtils;

import org.threeten.bp.ZonedDateTime;

@JsonSubTypes({
        @JsonSubTypes.Type(value = LikeSocialStory.class, name = LikeSocialStory.TYPE_NAME),
        @JsonSubTypes.Type(value= ReplySocialStory.class, name = ReplySocialStory.TYPE_NAME),
        @JsonSubTypes.Type(value= MentionSocialStory.class, name = MentionSocialStory.TYPE_NAME),
        @JsonSubTypes.Type(value = Announcement.class, name = "announcement-entry"),
        @JsonSubTypes.Type(value = ChatStoryInvite.class, name = ChatStoryInvite.TYPE_NAME)
})
@JsonTypeInfo(defaultImpl = Void.class, use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type")
public abstract class Notification<T> implements Identifiable, Timestamped {
    public abstract String event();
    public abstract boolean seen();
    public abstract ZonedDateTime created();
    public abstract String eventName();
    public abstract String eventIcon();
    public abstract String id();
    public abstract String type();
    public abstract T entry();
    public abstract Notification<T> withSeen(boolean seen);

    // Lets code that only knows Identifiable read the same value as id().
    @Override
    public String getId() {
        return id();
    }

    @Override
    public Date getTimeStamp() {
        // Converts created() into a legacy Date for the Timestamped contract. A null
        // created() throws here.
        return DateTimeUtils.toDate(created().toInstant());
    }
}
