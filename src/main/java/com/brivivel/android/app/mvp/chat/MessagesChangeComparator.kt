/*
 * Treats two chat states as unchanged when their message lists are equal, ignoring view state.
 */
package com.brivivel.android.app.mvp.chat

import com.brivivel.android.app.data.reductor.ChatState

internal object MessagesChangeComparator : (ChatState, ChatState) -> Boolean {
    override fun invoke(oldChatState: ChatState, newChatState: ChatState) = oldChatState.messages == newChatState.messages
}
