/*
 * Collects the string and int constants used by the chat model, grouped by Android @StringDef
 * annotations. Each annotation is retained only in source, so lint can flag a String that is not
 * one of its listed constants. Nothing is checked at runtime. The string values themselves, not
 * the constant names, are what get compared and stored.
 */
package com.brivivel.android.app.model.chat;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ChatConstants {

    /**
     * An integer error code matched against results, kept separate from the string constant
     * groups.
     */
    public static final int ERROR_CONVERSATION_NOT_FOUND = -32700;

    /**
     * Annotated strings must be one of these three conversation kinds.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({TYPE_PRIVATE, TYPE_PUBLIC, TYPE_DIRECT})
    public @interface ConversationType {}
    public static final String TYPE_PRIVATE = "private";
    public static final String TYPE_PUBLIC = "public";
    public static final String TYPE_DIRECT = "direct";

    /**
     * Permission values checked at the event level, each covering the creation of one kind of
     * conversation.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({CREATE_PUBLIC_GROUP, CREATE_PRIVATE_GROUP, CREATE_DIRECT_CONVERSATION})
    public @interface EventPermission {}
    public static final String CREATE_PUBLIC_GROUP = "createPublicGroups";
    public static final String CREATE_PRIVATE_GROUP = "createPrivateGroups";
    public static final String CREATE_DIRECT_CONVERSATION = "createDirect";

    /**
     * Per-conversation permission names. The annotation covers all eleven constants declared
     * below.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
        CONVERSATION_JOIN, CONVERSATION_EDIT, CONVERSATION_SEND_MESSAGES, CONVERSATION_EDIT_MESSAGES,
        CONVERSATION_REMOVE_MESSAGES, CONVERSATION_ADD_PARTICIPANTS, CONVERSATION_REMOVE_PARTICIPANTS,
        CONVERSATION_BLOCK_PARTICIPANTS, CONVERSATION_CLOSE, CONVERSATION_ARCHIVE, CONVERSATION_REMOVE
    })
    public @interface ConversationPermission {}
    /**
     * Values often differ from the constant names, for example CONVERSATION_ADD_PARTICIPANTS is
     * "addToConversation". Compare against the value, not the name.
     */
    public static final String CONVERSATION_JOIN = "joinConversation";
    public static final String CONVERSATION_EDIT = "editConversation";
    public static final String CONVERSATION_ADD_PARTICIPANTS = "addToConversation";
    public static final String CONVERSATION_REMOVE_PARTICIPANTS = "excludeFromConversation";
    public static final String CONVERSATION_BLOCK_PARTICIPANTS = "blockParticipants";
    public static final String CONVERSATION_SEND_MESSAGES = "sendMessage";
    public static final String CONVERSATION_EDIT_MESSAGES = "updateMessage";
    public static final String CONVERSATION_REMOVE_MESSAGES = "removeMessage";
    public static final String CONVERSATION_CLOSE = "closeConversation";
    public static final String CONVERSATION_ARCHIVE = "archiveConversation";
    public static final String CONVERSATION_REMOVE = "removeConversation";

    /**
     * STATUS_CONVERSATION_UNKNOWN has the same value, "unknown", as STATUS_PARTICIPANT_UNKNOWN. A
     * raw string alone cannot tell which group it came from.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({STATUS_CONVERSATION_ACTIVE, STATUS_CONVERSATION_CLOSED, STATUS_CONVERSATION_UNKNOWN})
    public @interface ConversationStatus {}
    public static final String STATUS_CONVERSATION_ACTIVE = "active";
    public static final String STATUS_CONVERSATION_CLOSED = "closed";
    public static final String STATUS_CONVERSATION_UNKNOWN = "unknown";

    /**
     * These role values share no wording with their constant names, for example ROLE_PARTICIPANT
     * is "CHAT_LIMITED". Any mapping must use the exact strings.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({ROLE_CHANNEL_ADMIN, ROLE_CONVERSATION_ADMIN, ROLE_PARTICIPANT, ROLE_DIRECT_OPPONENT})
    public @interface ParticipantRole {}
    public static final String ROLE_CHANNEL_ADMIN = "CHAT_ADMIN";
    public static final String ROLE_CONVERSATION_ADMIN = "CHAT_EXTENDED";
    public static final String ROLE_PARTICIPANT = "CHAT_LIMITED";
    public static final String ROLE_DIRECT_OPPONENT = "CHAT_REGULAR";


    /**
     * Participant states. "unknown" here has the same value as the conversation status of that
     * name.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({STATUS_PARTICIPANT_JOINED, STATUS_PARTICIPANT_LEFT, STATUS_PARTICIPANT_BLOCKED, STATUS_PARTICIPANT_UNKNOWN})
    public @interface ParticipantStatus {}
    public static final String STATUS_PARTICIPANT_JOINED = "joined";
    public static final String STATUS_PARTICIPANT_LEFT = "left";
    public static final String STATUS_PARTICIPANT_BLOCKED = "blocked";
    public static final String STATUS_PARTICIPANT_UNKNOWN = "unknown";
}
