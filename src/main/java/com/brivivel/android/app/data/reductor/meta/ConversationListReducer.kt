/*
 * Keeps the user's conversation list in the store through pure helpers that each return a changed
 * copy of the state. Reload or loadMore sets the status first, and onListUpdated then uses that
 * status to decide whether the arriving page replaces the list or extends it. Rehydrate fills the
 * list from storage, and clear erases the stored list along with the state.
 */
package com.brivivel.android.app.data.reductor.meta

import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.persistance.Persister
import com.brivivel.android.app.persistance.StorageKeys
import com.yheriatovych.reductor.Reducer

/**
 * The user's conversation list: pages are appended as they load, and the first page is kept in
 * storage for the next launch.
 */
abstract class ConversationListReducer : Reducer<ConversationListState> {

    fun updateStatus(state: ConversationListState, status: ConversationListStatus) = state.copy(status = status)

    /**
     * A reload (status RELOADING) replaces the list; a page load appends to it.
     */
    fun onListUpdated(state: ConversationListState, conversations: List<Conversation>, hasNext: Boolean,
                      nextCursor: String?): ConversationListState {
        // Only LOADING appends. Example: with LOADING and [a,b], a page [c] gives [a,b,c]; with
        // RELOADING, IDLE or ERROR the result is just [c].
        val all = if (state.status == ConversationListStatus.LOADING) state.conversations + conversations else conversations
        // Every arriving page returns the status to IDLE, whichever load started it.
        return state.copy(conversations = all, hasNext = hasNext, nextCursor = nextCursor,
                status = ConversationListStatus.IDLE)
    }

    fun reload(state: ConversationListState) = state.copy(status = ConversationListStatus.RELOADING)

    fun loadMore(state: ConversationListState) = state.copy(status = ConversationListStatus.LOADING)

    fun onUnreadCountUpdated(state: ConversationListState, unreadCount: Int) = state.copy(unreadCount = unreadCount)

    fun rehydrate(state: ConversationListState, persister: Persister): ConversationListState =
            persister.load(StorageKeys.CONVERSATIONS)?.let { state.copy(conversations = it) } ?: state

    fun clear(state: ConversationListState, persister: Persister): ConversationListState {
        // Null is saved under CONVERSATIONS so the next rehydrate finds no list.
        persister.save(StorageKeys.CONVERSATIONS, null)
        return initialState()
    }

    companion object {
        @JvmStatic
        fun initialState() = ConversationListState()

        @JvmStatic
        fun create(): ConversationListReducer = ConversationListReducerImpl()
    }
}
