/*
 * Builds Conversation objects from one JSON template whose type, state and permissions vary per
 * test, then checks how the ConversationKt helpers read them. It also checks that typed messages
 * and attachments are read, that a conversation outline converts to a Conversation, and that a
 * Conversation written to a Parcel comes back equal. The ADMIN and BLOCKED participant literals
 * are shared by the template, the participant test and the message test, so the names and roles
 * those assertions compare come from them.
 */
package com.brivivel.android.app.model.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.brivivel.android.app.model.chat.messages.BlockMessage;
import com.brivivel.android.app.model.chat.messages.Message;
import com.brivivel.android.app.model.chat.messages.TextMessage;
import com.brivivel.android.app.model.chat.messages.UnknownAttachment;
import com.brivivel.android.app.utils.JsonUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Chat replies read into the model, the rules the chat screens take from a conversation, and the
 * parcel form a conversation travels in between screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatModelTest {

    /**
     * A joined participant with role CHAT_ADMIN; it is a member of every templated conversation
     * and the blocker in the block message.
     */
    private static final String ADMIN = "{\"id\":\"p1\",\"name\":\"Ann\",\"role\":\"CHAT_ADMIN\",\"state\":\"joined\"}";
    /**
     * A participant with role CHAT_LIMITED and state blocked; it is the blocked person in the
     * block message.
     */
    private static final String BLOCKED = "{\"id\":\"p2\",\"name\":\"Bob\",\"role\":\"CHAT_LIMITED\",\"state\":\"blocked\"}";

    private final ObjectMapper mapper = JsonUtils.buildObjectMapper();

    /**
     * Fills type, state and permissions into a fixed reply with id c1, title Lobby and both
     * participants. The same mapper writes the permissions as a JSON array, so no varargs gives
     * [].
     */
    private Conversation conversation(String type, String state, String... permissions) throws Exception {
        return mapper.readValue("{\"id\":\"c1\",\"rev\":\"3\",\"type\":\"" + type + "\",\"state\":\"" + state + "\","
                + "\"content\":{\"title\":\"Lobby\",\"description\":\"Say hi\"},\"event\":{\"id\":\"e1\"},"
                + "\"participants\":[" + ADMIN + "," + BLOCKED + "],\"participantsCount\":2,"
                + "\"permissions\":" + mapper.writeValueAsString(Arrays.asList(permissions)) + ","
                + "\"lastSeenMessageID\":\"m9\",\"createdAt\":\"2024-05-17T10:30:00.000+0000\"}", Conversation.class);
    }

    @Test
    public void conversationReplyIsRead() throws Exception {
        Conversation conversation = conversation("public", "active", "joinConversation");

        // The content description is exposed as getPurpose on getDescription.
        assertEquals("Say hi", conversation.getDescription().getPurpose());
        assertEquals("e1", conversation.getEvent().getId());
        assertEquals("m9", conversation.getLastSeenMessageId());
        assertEquals(2, conversation.getParticipants().size());
        // The reply has no messages key, so the messages list comes back empty, not null.
        assertTrue(conversation.getMessages().isEmpty());
    }

    @Test
    public void publicChannelNotJoinedAsksToJoin() throws Exception {
        // With joinConversation among the permissions, the channel reads as needing a join and not
        // joined; the group below, which lacks it, reads as joined.
        Conversation channel = conversation("public", "active", "joinConversation");

        assertTrue(ConversationKt.isPublic(channel));
        assertTrue(ConversationKt.isJoinRequired(channel));
        assertFalse(ConversationKt.isJoined(channel));
        assertFalse(ConversationKt.isPeopleInvitationAllowed(channel));
        assertTrue(ConversationKt.isActive(channel));
    }

    @Test
    public void permissionsDecideWhatAMemberMayDo() throws Exception {
        // Only the three listed permissions grant actions; the editing and blocking checks stay
        // false because nothing is listed for them.
        Conversation group = conversation("private", "closed", "sendMessage", "addToConversation", "removeMessage");

        // Type private is not direct, and state closed makes isClosed true.
        assertFalse(ConversationKt.isDirect(group));
        assertTrue(ConversationKt.isJoined(group));
        assertTrue(ConversationKt.isClosed(group));
        assertTrue(ConversationKt.isParticipantsAddingAllowed(group));
        assertTrue(ConversationKt.isMessagesRemovingAllowed(group));
        assertFalse(ConversationKt.isConversationEditingAllowed(group));
        assertFalse(ConversationKt.isParticipantsBlockingAllowed(group));
    }

    @Test
    public void participantRoleAndStateAreRead() throws Exception {
        ChatParticipant admin = mapper.readValue(ADMIN, ChatParticipant.class);
        ChatParticipant blocked = mapper.readValue(BLOCKED, ChatParticipant.class);

        // Role CHAT_ADMIN makes isAdmin true, and state blocked makes isBlocked true; each check
        // looks only at its own field.
        assertTrue(ConversationKt.isAdmin(admin));
        assertFalse(ConversationKt.isBlocked(admin));
        assertFalse(ConversationKt.isAdmin(blocked));
        assertTrue(ConversationKt.isBlocked(blocked));
    }

    @Test
    public void messagesAreTypedAndRepliesCarryTheirMessage() throws Exception {
        // Messages are dispatched by type: text-message becomes TextMessage and conversation-block
        // becomes BlockMessage. Attachments inside content are typed the same way.
        Message[] messages = mapper.readValue("["
                + "{\"type\":\"text-message\",\"id\":\"m2\",\"rev\":\"1\",\"ownerId\":\"p1\",\"conversationId\":\"c1\","
                + "\"createdAt\":1700000000000,\"participant\":" + ADMIN + ",\"content\":{\"text\":\"Yes\",\"attachments\":["
                + "{\"type\":\"text-message\",\"id\":\"m1\",\"rev\":\"1\",\"ownerId\":\"p2\",\"createdAt\":1690000000000,"
                + "\"content\":{\"text\":\"Ready?\"}},{\"type\":\"poll\"}]}},"
                + "{\"type\":\"conversation-block\",\"id\":\"m3\",\"rev\":\"1\",\"ownerId\":\"p1\",\"conversationId\":\"c1\","
                + "\"createdAt\":1700000001000,\"participant\":" + BLOCKED + ",\"content\":{\"blocker\":" + ADMIN + "}}"
                + "]", Message[].class);

        TextMessage text = (TextMessage) messages[0];
        // The quoted message m1 is an attachment of m2 and is itself read as a full TextMessage.
        assertEquals("Ready?", ((TextMessage) text.getContent().getAttachments().get(0)).getContent().getText());
        // The poll attachment type is not known here, so it becomes UnknownAttachment instead of
        // failing the array.
        assertTrue(text.getContent().getAttachments().get(1) instanceof UnknownAttachment);
        BlockMessage block = (BlockMessage) messages[1];
        // In a block message the blocker comes from content, Ann, and the blocked person from
        // participant, Bob.
        assertEquals("Ann", block.getContent().getBlocker().getName());
        assertEquals("Bob", block.getParticipant().getName());
    }

    @Test
    public void conversationSurvivesItsParcel() throws Exception {
        Conversation conversation = conversation("private", "active", "sendMessage");
        // Parcel.obtain takes a parcel from the pool; recycle in finally returns it even when the
        // assertion fails.
        Parcel parcel = Parcel.obtain();
        try {
            conversation.writeToParcel(parcel, 0);
            // Rewinds to the start before reading; without it, createFromParcel would start
            // reading at the end of the written data.
            parcel.setDataPosition(0);
            // Relies on Conversation's equals to compare the copy read back from the parcel with
            // the original.
            assertEquals(conversation, Conversation.CREATOR.createFromParcel(parcel));
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void suggestedConversationOpensAsAConversation() throws Exception {
        // An outline carries only id, rev, type, participants and permissions, with no content,
        // state or event.
        ConversationOutline outline = mapper.readValue("{\"id\":\"c7\",\"rev\":\"1\",\"type\":\"direct\","
                + "\"participants\":[" + ADMIN + "],\"permissions\":[\"sendMessage\"]}", ConversationOutline.class);

        Conversation conversation = ConversationKt.toConversation(outline);

        // toConversation keeps the outline's id, its direct type and its participant list.
        assertEquals("c7", conversation.getId());
        assertTrue(ConversationKt.isDirect(conversation));
        assertEquals(outline.getParticipants(), conversation.getParticipants());
    }
}
