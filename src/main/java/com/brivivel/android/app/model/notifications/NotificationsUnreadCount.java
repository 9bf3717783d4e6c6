/*
 * Holds the unread notification count, built by Jackson from the "unreadCount" field of a JSON
 * object through the create factory.
 */
package com.brivivel.android.app.model.notifications;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class NotificationsUnreadCount {

    @JsonCreator
    public static NotificationsUnreadCount create(@JsonProperty("unreadCount") int unreadCount) {
        return new AutoValue_NotificationsUnreadCount(unreadCount);
    }

    public abstract int unreadCount();
}
