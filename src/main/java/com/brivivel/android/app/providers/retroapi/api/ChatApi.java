/*
 * Declares the chat RPCs for conversations, channels, messages, participants and blocking. No
 * method carries @RPCSession, so every call is a registered request that carries the injected
 * event id. Listing calls come in pairs: the initial fetch takes a conversation id, offset or
 * limit, and the matching page call takes only a string token. Methods that return Completable
 * report only success or failure, and whatever the server returns for them is discarded.
 */
package com.brivivel.android.app.providers.retroapi.api;

import com.brivivel.android.app.model.ListResponse;
import com.brivivel.android.app.model.PaginatedListResponse;
import com.brivivel.android.app.model.ParcelableListResponse;
import com.brivivel.android.app.model.ScrollableListResponse;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeFetchConfig;
import com.brivivel.android.app.model.chat.ChatBlacklistResponse;
import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.chat.ChatParticipantStatuses;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.chat.ConversationCreationPermissions;
import com.brivivel.android.app.model.chat.ConversationDescription;
import com.brivivel.android.app.model.chat.ConversationOutline;
import com.brivivel.android.app.model.chat.ConversationParty;
import com.brivivel.android.app.model.chat.UnreadMessagesCounter;
import com.brivivel.android.app.model.chat.messages.Message;
import com.brivivel.android.app.model.chat.messages.MessageContent;
import com.brivivel.android.app.model.chat.messages.TextMessage;
import com.brivivel.android.app.providers.retroapi.RPC;
import com.brivivel.android.app.providers.retroapi.RPCOptional;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface ChatApi {
    @RPC("chat.countUnreadMessages")
    Single<ListResponse<UnreadMessagesCounter>> countUnreadMessages();

    @RPC("chat.fetchAttendeesPage")
    Single<ScrollableListResponse<Attendee>> conversationAttendeesFetchPage(String token);

    @RPC("chat.initialAttendeesFetch")
    Single<ScrollableListResponse<Attendee>> conversationAttendeesInitialFetch(
            String conversationId,
            AttendeeFetchConfig config
    );

    @RPC("chat.createDirectConversation")
    Single<Conversation> getOrCreateConversation(String userId);

    @RPC("chat.fetchConversationPreviewById")
    Single<Conversation> findConversation(String id);

    @RPC("chat.fetchConversationsPage")
    Single<PaginatedListResponse<Conversation>> fetchConversationsPage(String token);

    /**
     * The Integer limit is not optional, so a null limit is still sent as a null parameter and is
     * not dropped.
     */
    @RPC("chat.initialConversationsFetch")
    Single<PaginatedListResponse<Conversation>> fetchConversationsInitial(Integer limit);

    @RPC("chat.fetchConversationsByParticipants")
    Single<ParcelableListResponse<ConversationOutline>> fetchConversationsByParticipants(List<String> participantIds);

    @RPC("chat.fetchChannelsPage")
    Single<PaginatedListResponse<Conversation>> fetchChannelsPage(String token);

    @RPC("chat.initialChannelsFetch")
    Single<PaginatedListResponse<Conversation>> fetchChannelsInitial(Integer limit);

    /**
     * With a null description, the request carries only the title and the party; otherwise it
     * carries three parameters.
     */
    @RPC("chat.createGroupConversation")
    Single<Conversation> createGroupConversation(
            String title,
            ConversationParty party,
            @RPCOptional ConversationDescription description
    );

    @RPC("chat.fetchMessagesPage")
    Single<PaginatedListResponse<Message>> fetchMessagesPage(String token);

    /**
     * Only messageIds may be left out, and a null offset or limit stays in the list.
     * fetchMessagesInitial("c1", 0, 20, null) sends ["c1", 0, 20].
     */
    @RPC("chat.initialMessagesFetch")
    Single<PaginatedListResponse<Message>> fetchMessagesInitial(
            String conversationId,
            Integer offset,
            Integer limit,
            @RPCOptional List<String> messageIds
    );

    @RPC("chat.sendMessage")
    Single<TextMessage> chatSend(String conversationId, MessageContent content);

    /**
     * Arguments travel by position, so swapping the two id strings would still compile but send
     * each id in the other's slot.
     */
    @RPC("chat.editMessage")
    Single<TextMessage> editMessage(String conversationId, String messageId, MessageContent content);

    @RPC("chat.joinConversation")
    Completable joinConversation(String conversationId);

    @RPC("chat.leaveConversation")
    Completable leaveConversation(String conversationId);

    @RPC("chat.fetchParticipantsPage")
    Single<PaginatedListResponse<ChatParticipant>> fetchParticipantsPage(String token);

    /**
     * statuses goes as one object parameter after the conversation id and the offset.
     */
    @RPC("chat.initialParticipantsFetch")
    Single<PaginatedListResponse<ChatParticipant>> fetchParticipantsInitial(
            String conversationId,
            Integer offset,
            ChatParticipantStatuses statuses
    );

    @RPC("chat.markMessageAsRead")
    Completable markMessageRead(String conversationId, String messageId);

    @RPC("chat.muteConversationForParticipant")
    Completable muteConversation(String conversationId);

    @RPC("chat.unmuteConversationForParticipant")
    Completable unmuteConversation(String conversationId);

    @RPC("chat.removeMessage")
    Completable removeMessage(String messageId);

    @RPC("chat.clearMessagesForParticipant")
    Completable clearMessages(String conversationId, String messageId);

    @RPC("chat.fetchEventPermissions")
    Single<ConversationCreationPermissions> messagingPermissions();

    /**
     * The block and unblock calls take a conversation id plus participant ids, while the blacklist
     * calls take only a list of ids.
     */
    @RPC("chat.blockConversationParticipants")
    Completable blockParticipants(String conversationId, List<String> participantIds);

    @RPC("chat.fetchBlacklist")
    Single<ChatBlacklistResponse> fetchChatBlacklist();

    @RPC("chat.addParticipantsToBlacklist")
    Completable addToBlacklist(List<String> participantId);

    @RPC("chat.removeParticipantsFromBlacklist")
    Completable removeFromBlacklist(List<String> participantIds);

    @RPC("chat.unblockConversationParticipants")
    Completable unblockParticipants(String conversationId, List<String> participantId);

    /**
     * channelId and description are not optional, so null values are sent as null parameters.
     */
    @RPC("chat.editConversationContent")
    Single<Conversation> editConversation(
            String conversationId,
            String channelId,
            ConversationDescription description
    );

    @RPC("chat.addParticipantsToConversation")
    Completable addParticipantsToConversation(String conversationId, ConversationParty party);

    @RPC("chat.sendConversationInvitation")
    Completable sendConversationInvitation(String conversationId, List<String> participantIds);
}
