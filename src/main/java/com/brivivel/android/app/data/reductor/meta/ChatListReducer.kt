/*
 * Reducer helpers for the chat list state. Each helper returns a new ChatListState through copy or
 * construction. update inserts or replaces one conversation's chat state. markActive and
 * clearActive set or clear the active conversation. rehydrate rebuilds the list from the messages
 * map that ChatListEpics persists.
 */
package com.brivivel.android.app.data.reductor.meta

import com.brivivel.android.app.data.reductor.ChatState
import com.brivivel.android.app.model.chat.messages.Message
import com.brivivel.android.app.model.chat.messages.TextMessage
import com.brivivel.android.app.model.chat.messages.isSending
import com.brivivel.android.app.persistance.Persister
import com.brivivel.android.app.persistance.StorageKeys
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.Reducer
import kotlin.jvm.JvmStatic

abstract class ChatListReducer : Reducer<ChatListState> {

    abstract override fun reduce(state: ChatListState?, action: Action): ChatListState

    /**
     * Copies the map before writing to it, so the previous state's map stays unchanged. An entry
     * with an existing conversationId is replaced.
     */
    fun update(state: ChatListState, chatState: ChatState) = state
        .copy(chats = state.chats
            .toMutableMap()
            .also {
                it[chatState.conversationId] = chatState
            })


    fun markActive(
        state: ChatListState,
        conversationId: String
    ): ChatListState {
        return state.copy(activeConversationId = conversationId)
    }


    fun clearActive(
        state: ChatListState,
    ): ChatListState {
        return state.copy(activeConversationId = null)
    }


    /**
     * When nothing is stored, the given state is returned unchanged.
     */
    fun rehydrate(
        state: ChatListState,
        persister: Persister
    ): ChatListState {
        val persisted: Map<String, List<Message>> =
            persister.load(StorageKeys.MESSAGES) ?: return state

        // Builds a fresh state from storage alone. Chats already in memory and
        // activeConversationId are dropped.
        return ChatListState(chats = persisted.mapValues {
            ChatState(it.key, it.value.mapUnsentToFailed())
        })
    }

    // text messages still being sent are stored as failed
    private fun List<Message>.mapUnsentToFailed(): List<Message> = map {
        when {
            it is TextMessage && it.isSending() -> {
                // Only TextMessage is rewritten. Other message types keep their state even while
                // sending.
                it.copy(state = "internal-failed")
            }
            else -> {
                it
            }
        }
    }

    /**
     * Static entry points for the reducer's default state and its generated implementation.
     */
    companion object {
        @JvmStatic
        fun initialState(): ChatListState = ChatListState()

        @JvmStatic
        fun create(): ChatListReducer = ChatListReducerImpl()
    }

}
