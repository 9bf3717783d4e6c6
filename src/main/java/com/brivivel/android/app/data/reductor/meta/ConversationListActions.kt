/*
 * Declares conversation-list action creators as an annotated interface that reductor implements,
 * as the epics use with Actions.from. The string constants are the action types, so reducers and
 * epics can match against them. onListUpdated carries a page of conversations with paging data.
 * The other creators carry an unread count, a status, or nothing.
 */
package com.brivivel.android.app.data.reductor.meta

import com.yheriatovych.reductor.annotations.ActionCreator
import com.brivivel.android.app.model.chat.Conversation
import com.yheriatovych.reductor.Action

@ActionCreator
interface ConversationListActions {

    companion object {

        const val LIST_UPDATED = "CONVERSATION_LIST_UPDATED"

        const val UNREAD_COUNT_UPDATED = "CONVERSATION_LIST_UNREAD_COUNT_UPDATED"

        const val RELOAD = "CONVERSATION_LIST_RELOAD"

        const val LOAD_MORE = "CONVERSATION_LIST_LOAD_MORE"

        const val UPDATE_STATUS = "CONVERSATION_LIST_UPDATE_STATUS"
    }

    /**
     * The conversations, hasNext and nextCursor arguments become the action's values in this
     * order.
     */
    @ActionCreator.Action(LIST_UPDATED)
    fun onListUpdated(
        conversations: List<Conversation>,
        hasNext: Boolean,
        nextCursor: String?,
    ): Action

    @ActionCreator.Action(UNREAD_COUNT_UPDATED)
    fun onUnreadCountUpdated(
        unreadCount: Int
    ): Action

    @ActionCreator.Action(RELOAD)
    fun reload(): Action

    @ActionCreator.Action(LOAD_MORE)
    fun loadMore(): Action

    @ActionCreator.Action(UPDATE_STATUS)
    fun updateStatus(status: ConversationListStatus): Action
}
