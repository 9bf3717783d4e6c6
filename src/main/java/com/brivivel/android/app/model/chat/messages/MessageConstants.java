/*
 * Defines the message type and message status strings used by chat messages, each group tied to a
 * source-only @StringDef for lint checking. Two helpers return the message types relevant to
 * admins and to ordinary participants. The only difference between the two lists is the block
 * type.
 */
package com.brivivel.android.app.model.chat.messages;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

public final class MessageConstants {
    public static final String TYPE_TEXT = "text-message";
    public static final String TYPE_JOIN = "conversation-join";
    public static final String TYPE_LEAVE = "conversation-leave";
    public static final String TYPE_BLOCK = "conversation-block";
    public static final String TYPE_EDIT = "conversation-edit";

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({TYPE_EDIT, TYPE_JOIN, TYPE_BLOCK, TYPE_LEAVE, TYPE_TEXT})
    public @interface MessageType {}

    /**
     * Six statuses in all. Three of them carry an "internal-" prefix that sets them apart from the
     * other three.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({STATUS_MESSAGE_DELETED, STATUS_MESSAGE_SENT, STATUS_MESSAGE_BANNED, STATUS_MESSAGE_INTERNAL_CREATED, STATUS_MESSAGE_INTERNAL_FAILED, STATUS_MESSAGE_INTERNAL_SENDING})
    public @interface MessageStatus {}

    public static final String STATUS_MESSAGE_DELETED = "deleted";
    public static final String STATUS_MESSAGE_SENT = "sent";
    public static final String STATUS_MESSAGE_BANNED = "banned";
    public static final String STATUS_MESSAGE_INTERNAL_CREATED = "internal-created";
    public static final String STATUS_MESSAGE_INTERNAL_SENDING = "internal-sending";
    public static final String STATUS_MESSAGE_INTERNAL_FAILED = "internal-failed";

    /**
     * Returns all five message types, block included. Arrays.asList gives a fixed-size list, so
     * add or remove throws. Each call builds a new list, so one caller's writes cannot reach
     * another.
     */
    public static List<String> forAdmins() {
        return Arrays.asList(TYPE_TEXT, TYPE_EDIT, TYPE_JOIN, TYPE_LEAVE, TYPE_BLOCK);
    }

    /**
     * The same as forAdmins, minus TYPE_BLOCK, giving four types in the same order.
     */
    public static List<String> forParticipants() {
        return Arrays.asList(TYPE_TEXT, TYPE_EDIT, TYPE_JOIN, TYPE_LEAVE);
    }
}
