/*
 * Reduces chat state immutably: each method takes the current ChatState plus an event payload and
 * returns a copy, or the same instance when the event doesn't apply. Paging runs in two steps:
 * loadNew or loadOld sets a loading flag only when a cursor exists, and onNewLoaded or onOldLoaded
 * accepts a page only while that flag is set, then stores the response's cursor and clears the
 * flag. Message events are dropped unless the message's conversationId matches the state's. reduce
 * is abstract, and create returns a ChatReducerImpl.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.analytics.Logbook
import com.brivivel.android.app.model.PaginatedListResponse
import com.brivivel.android.app.model.chat.messages.Message
import com.brivivel.android.app.model.chat.messages.TextMessage
import com.brivivel.android.app.model.chat.messages.isCreated
import com.brivivel.android.app.model.chat.messages.isEdited
import com.brivivel.android.app.model.chat.messages.isFailed
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.Reducer

abstract class ChatReducer : Reducer<ChatState> {

    companion object {
        @JvmStatic
        fun initialState(): ChatState = ChatState()

        @JvmStatic
        fun create(): ChatReducer = ChatReducerImpl()
    }

    /**
     * Subclasses route each Action to the methods below and must return a ChatState even when the
     * incoming state is null.
     */
    abstract override fun reduce(state: ChatState?, action: Action): ChatState

    /**
     * Shared guard, so events for another conversation leave the state untouched.
     */
    private fun isConversationMatch(state: ChatState, message: Message) =
            state.conversationId == message.conversationId

    /**
     * Returns the same instance unless more newer messages exist and a cursor is known, so no load
     * flag is raised without something to fetch.
     */
    fun loadNew(state: ChatState) = if (state.hasNew && !state.newCursor.isNullOrEmpty()) {
        state.copy(
            viewState = state.viewState.copy(loadingNew = true)
        )
    } else {
        state
    }

    /**
     * Mirror of loadNew for older history, gated on hasOld and oldCursor.
     */
    fun loadOld(state: ChatState) = if (state.hasOld && !state.oldCursor.isNullOrEmpty()) {
        state.copy(
            viewState = state.viewState.copy(loadingOld = true)
        )
    } else {
        state
    }

    /**
     * The send outcome is logged before the conversation check, so it is recorded even for another
     * chat; edited messages are not logged.
     */
    fun messageUpdated(state: ChatState, message: TextMessage): ChatState {
        if (!message.isEdited()) {
            if (message.isFailed()) {
                Logbook.logChatSendMessageFailed()
            } else {
                Logbook.logChatSendMessageSuccess()
            }
        }
        if (!isConversationMatch(state, message)) return state
        return state.copy(
            messages = state.messages.insertOrUpdate(message)
        )
    }

    fun onMessageRead(state: ChatState, message: Message): ChatState {
        if (!isConversationMatch(state, message)) return state

        val messages = state.messages.update(message)
        return state.copy(
            messages = messages,
            viewState = if (message.seen) {
                state.viewState.copy(
                    newReadId = message.id
                )
            } else if (message.id == state.viewState.newReadId) {
                state.viewState.updateUnreadMessagesInfo(
                    messages = messages,
                    keepNew = true
                )
            } else {
                state.viewState
            }
        )
    }

    fun onNewLoaded(state: ChatState, response: PaginatedListResponse<Message>): ChatState {
        // A page arriving with no pending loadNew is ignored.
        if (!state.viewState.loadingNew) {
            return state
        }

        val messages = state.messages.merge(response.items)

        // Newer pages map to the response's previous-page fields, so hasNew comes from hasPrev and
        // newCursor from prevPageCursor; unread info is recomputed because fresh messages may be
        // unread.
        return state.copy(
            messages = messages,
            hasNew = response.hasPrev,
            newCursor = response.prevPageCursor,
            viewState = state.viewState
                    .updateUnreadMessagesInfo(messages = messages)
                    .copy(
                        loadingNew = false
                    )
        )
    }

    /**
     * Older-page counterpart: it uses hasNext and nextPageCursor and leaves unread info as it was.
     */
    fun onOldLoaded(state: ChatState, response: PaginatedListResponse<Message>): ChatState {
        if (!state.viewState.loadingOld) {
            return state
        }

        return state.copy(
            messages = state.messages.merge(response.items),
            hasOld = response.hasNext,
            oldCursor = response.nextPageCursor,
            viewState = state.viewState.copy(
                loadingOld = false
            )
        )
    }

    fun onReloaded(state: ChatState, response: PaginatedListResponse<Message>): ChatState {
        // If the current list is mergeable with the response, existing messages, old-side paging
        // and viewState are kept and only new-side paging changes. Otherwise a fresh state keeps
        // just the undelivered messages plus the response, resets viewState and takes both cursors
        // from the response.
        val newState = state.takeIf { it.isMergeableWith(response.items) }
                ?.copy(
                    messages = state.messages.merge(response.items),
                    hasNew = response.hasPrev,
                    newCursor = response.prevPageCursor
                )
                ?: ChatState(
                    conversationId = state.conversationId,
                    messages = state.messages.findUndelivered().merge(response.items),
                    hasNew = response.hasPrev,
                    newCursor = response.prevPageCursor,
                    hasOld = response.hasNext,
                    oldCursor = response.nextPageCursor
                )

        // keep an already set new-after id, otherwise fall back to the last read message
        val predefinedNewMessagesAfterId = newState.viewState.newMessagesAfterId
        // In the fresh-state branch viewState is the default, so newMessagesAfterId ends up as
        // findLastReadMessageId(). reloading is cleared in both branches.
        return newState.copy(
            viewState = newState.viewState
                    .updateUnreadMessagesInfo(messages = newState.messages)
                    .copy(
                        reloading = false,
                        newMessagesAfterId = predefinedNewMessagesAfterId
                            ?: newState.messages.findLastReadMessageId()
                    )
        )
    }

    fun onRestored(state: ChatState, restoredState: ChatState): ChatState {
        // A restored state replaces the current one only when it belongs to a different
        // conversation; for the same id the in-memory state wins.
        return if (state.conversationId == restoredState.conversationId) {
            state
        } else {
            restoredState
        }
    }

    fun readMessage(state: ChatState, message: Message): ChatState {
        // Already-seen messages are skipped, so repeated reads don't trigger recomputation.
        if (!isConversationMatch(state, message) || message.seen) {
            return state
        }

        val messages = state.messages.update(message.withSeen(true))
        return state.copy(
            messages = messages,
            viewState = state.viewState.updateUnreadMessagesInfo(
                messages = messages,
                keepNew = true
            )
        )
    }

    /**
     * Only the reloading flag changes; unreadMessageLimit and messageTypes have no effect on state
     * here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun reload(
        state: ChatState,
        unreadMessageLimit: Int,
        messageTypes: List<String>
    ): ChatState {
        return state.copy(
            viewState = state.viewState.copy(
                reloading = true
            )
        )
    }

    fun removeMessage(state: ChatState, message: TextMessage): ChatState {

        if (!isConversationMatch(state, message)) return state

        // A failed message without a server id exists only locally and is removed by tag; any
        // other message is replaced in place through update rather than deleted.
        val messages = if (message.id.isEmpty() && message.isFailed()) {
            state.messages.removeByTag(message)
        } else {
            state.messages.update(message)
        }

        return state.copy(
            messages = messages
        )
    }

    fun sendMessage(state: ChatState, message: TextMessage): ChatState {

        if (!isConversationMatch(state, message)) return state

        // The stored copy is marked "internal-sending" while the send is pending.
        val newMessage = message.copy(
            state = "internal-sending"
        )
        // Created messages are inserted as new entries; any other state goes through
        // insertOrUpdate so an existing entry is replaced.
        val messages = if (message.isCreated()) {
            state.messages.insert(newMessage)
        } else {
            state.messages.insertOrUpdate(newMessage)
        }

        return state.copy(
            messages = messages
        )
    }
}
