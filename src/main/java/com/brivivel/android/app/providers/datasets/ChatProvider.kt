/*
 * Connects chat callers to the reductor store: it reads ChatState for the conversation currently
 * held and ChatListState for all chats, and dispatches ChatActions and ChatListActions. Loading
 * and sending first check the current state. Loading new messages and sending also check whether
 * userProfileProvider reports messaging as enabled. When a check fails the call does nothing, and
 * the load methods return false. New and edited messages both leave through sendMessage.
 */
package com.brivivel.android.app.providers.datasets

import com.yheriatovych.reductor.Actions
import com.brivivel.android.app.analytics.Logbook
import com.brivivel.android.app.data.reductor.ChatActions
import com.brivivel.android.app.data.reductor.ChatState
import com.brivivel.android.app.data.reductor.meta.ChatListActions
import com.brivivel.android.app.data.reductor.meta.ChatListState
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.messages.Message
import com.brivivel.android.app.model.chat.messages.MessageContent
import com.brivivel.android.app.model.chat.messages.TextMessage
import com.brivivel.android.app.utils.asFlow
import com.yheriatovych.reductor.Cursor
import com.yheriatovych.reductor.Dispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import java.util.Date
import java.util.UUID

class ChatProvider(private val dispatcher: Dispatcher,
                   private val chatCursor: Cursor<ChatState>,
                   private val chatListCursor: Cursor<ChatListState>,
                   private val userProfileProvider: UserProfileProvider) {

    fun chatUpdatesFlow(): Flow<ChatState> = chatCursor.asFlow()

    fun conversationChatUpdatesFlow(conversationId: String): Flow<ChatState> {
        // chatCursor holds one conversationId at a time, so this flow stays silent while another
        // conversation is loaded instead of emitting its state.
        return chatUpdatesFlow().filter { it.conversationId == conversationId }
    }

    /**
     * The lookup order is: the live chat state if it belongs to this conversation, then the chat
     * list's chats map, then a fresh ChatState with only the id set. It never returns null.
     */
    fun getChatState(conversationId: String): ChatState {
        val state = chatCursor.state
        var chatState = if (state.conversationId == conversationId) state else null

        if (chatState == null) {
            chatState = chatListCursor.state.chats[conversationId]
        }

        return chatState
                ?: ChatState(conversationId = conversationId)
    }

    fun isActive(conversationId: String): Boolean {
        // Compares against the chat list's activeConversationId, which activate and deactivate
        // change.
        return chatListCursor.state.activeConversationId == conversationId
    }

    fun restore(conversationId: String) {
        dispatcher.dispatch(Actions.from(ChatActions::class.java).restore(conversationId))
    }

    fun clearViewState() {
        // Hands a default-constructed ChatState to the restored action rather than restoring a
        // specific conversation.
        dispatcher.dispatch(Actions.from(ChatActions::class.java).restored(ChatState()))
    }

    fun reload(unreadMessagesLimit: Int, messageTypes: List<String>) {
        dispatcher.dispatch(Actions.from(ChatActions::class.java).reload(unreadMessagesLimit, messageTypes))
    }

    fun activate(conversationId: String) {
        dispatcher.dispatch(Actions.from(ChatListActions::class.java).markActive(conversationId))
    }

    fun deactivate() {
        dispatcher.dispatch(Actions.from(ChatListActions::class.java).clearActiveMark())
    }

    fun loadPreviousMessages(): Boolean {
        val state = chatCursor.state

        // Returns true only when loadOld was dispatched. It returns false when hasOld is false or
        // an older load is already marked in the view state.
        if (state.hasOld && !state.viewState.loadingOld) {
            dispatcher.dispatch(Actions.from(ChatActions::class.java).loadOld())
            return true
        }

        return false
    }

    fun loadNewMessages(): Boolean {
        var state: ChatState? = chatCursor.state

        // TODO why to require MESSAGING from here?
        if (!userProfileProvider.isMessagingEnabled()) {
            // Nulling the state makes the check below fail, so with messaging disabled nothing is
            // dispatched and false is returned.
            state = null
        }

        if (state != null && state.hasNew && !state.viewState.loadingNew) {
            dispatcher.dispatch(Actions.from(ChatActions::class.java).loadNew())
            return true
        }

        return false
    }

    fun markRead(message: Message) {
        // Only unseen messages dispatch a read action.
        if (!message.seen) {
            dispatcher.dispatch(Actions.from(ChatActions::class.java).read(message))
        }
    }

    fun sendMessageTo(conversationId: String, content: MessageContent) {
        // Without a profile, no message is built or sent, and nothing signals this.
        userProfileProvider.profile()?.let {
            val now = Date()
            // Creation and update times share one Date, and the last argument gets a new random
            // UUID on every call.
            val message = TextMessage(
                    "",
                    "",
                    "text-message",
                    it.id(),
                    ChatParticipant.Producer.from(it),
                    conversationId,
                    now,
                    false,
                    "internal-created",
                    content,
                    now,
                    UUID.randomUUID().toString()
            )

            sendMessage(message)
        }
    }

    fun editMessage(message: TextMessage, updatedText: String) {
        val now = Date()
        val content = message.content.copy(updatedText)
        val messageToSend = message.copy(
                content = content,
                updatedAt = now,
                createdAt = if (message.id.isEmpty())
                    now
                else
                    message.createdAt
        )

        sendMessage(messageToSend)
    }

    fun sendMessage(message: TextMessage) {
        // TODO why to require MESSAGING from here?
        if (userProfileProvider.isMessagingEnabled()) {
            dispatcher.dispatch(Actions.from(ChatActions::class.java).send(message))
        }
    }

    fun removeMessage(message: TextMessage) {
        // The analytics event is logged on every call, before the remove action is dispatched.
        Logbook.logChatDeleteNotDeliveredMessage()
        dispatcher.dispatch(Actions.from(ChatActions::class.java).remove(message))
    }
}
