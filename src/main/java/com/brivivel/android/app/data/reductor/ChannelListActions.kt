/*
 * Declares the channel list's action types as constants, with one creator method for each type.
 * Each creator's parameters follow, in order, the parameters after state of the ChannelListReducer
 * method that has the same name.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.chat.Conversation
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.annotations.ActionCreator

/**
 * The event's channel list: reloading it, loading its next page, its pages as they arrive and its
 * unread count.
 */
@ActionCreator
interface ChannelListActions {

    companion object {
        const val LIST_UPDATED = "CHANNEL_LIST_UPDATED"

        const val UNREAD_COUNT_UPDATED = "CHANNEL_LIST_UNREAD_COUNT_UPDATED"

        const val RELOAD = "CHANNEL_LIST_RELOAD"

        const val LOAD_MORE = "CHANNEL_LIST_LOAD_MORE"

        const val UPDATE_STATUS = "CHANNEL_LIST_UPDATE_STATUS"
    }

    /**
     * The cursor may be null; hasMore and cursor come in the same order as the reducer's hasNext
     * and nextCursor.
     */
    @ActionCreator.Action(LIST_UPDATED)
    fun onListUpdated(conversations: List<Conversation>, hasMore: Boolean, cursor: String?): Action

    @ActionCreator.Action(UNREAD_COUNT_UPDATED)
    fun onUnreadCountUpdated(count: Int): Action

    @ActionCreator.Action(RELOAD)
    fun reload(): Action

    @ActionCreator.Action(LOAD_MORE)
    fun loadMore(): Action

    @ActionCreator.Action(UPDATE_STATUS)
    fun updateStatus(status: ChannelListStatus): Action
}
