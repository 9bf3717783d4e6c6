package com.brivivel.android.app.data.reductor.meta

import com.brivivel.android.app.data.reductor.ChatState
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.annotations.ActionCreator

/**
 * Changes to the list of chats kept across conversations; ChatListReducerImpl switches on these
 * types.
 */
@ActionCreator
interface ChatListActions {
    @ActionCreator.Action("CHAT_LIST_MARK_ACTIVE")
    fun markActive(chatId: String): Action

    @ActionCreator.Action("CHAT_LIST_CLEAR_ACTIVE_MARK")
    fun clearActiveMark(): Action

    @ActionCreator.Action("CHAT_LIST_UPDATE")
    fun update(chatState: ChatState): Action
}
