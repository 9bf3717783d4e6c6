/*
 * Holds the channel list state. reload and loadMore only set a status, and the page that arrives
 * next uses that status to decide whether to append or replace. updateStatus and
 * onUnreadCountUpdated each change a single field, and clear returns the initial state.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.persistance.Persister
import com.yheriatovych.reductor.Reducer

/**
 * The event's channel list: pages are appended as they load, a reload replaces the list.
 */
abstract class ChannelListReducer : Reducer<ChannelListState> {

    fun updateStatus(state: ChannelListState, status: ChannelListStatus) = state.copy(status = status)

    fun onListUpdated(state: ChannelListState, conversations: List<Conversation>, hasNext: Boolean,
                      nextCursor: String?): ChannelListState {
        // Only a LOADING status appends; RELOADING or IDLE replaces the list. Example: with 20
        // kept, a page of 20 that arrives while LOADING gives 40, and one that arrives while
        // RELOADING gives just those 20. Either way the status goes back to IDLE.
        val all = if (state.status == ChannelListStatus.LOADING) state.conversations + conversations else conversations
        return state.copy(conversations = all, hasNext = hasNext, nextCursor = nextCursor,
                status = ChannelListStatus.IDLE)
    }

    fun reload(state: ChannelListState) = state.copy(status = ChannelListStatus.RELOADING)

    fun loadMore(state: ChannelListState) = state.copy(status = ChannelListStatus.LOADING)

    fun onUnreadCountUpdated(state: ChannelListState, unreadCount: Int) = state.copy(unreadCount = unreadCount)

    /**
     * The persister is not read; a clear always gives initialState.
     */
    @Suppress("UNUSED_PARAMETER")
    fun clear(state: ChannelListState, persister: Persister): ChannelListState = initialState()

    companion object {
        @JvmStatic
        fun initialState() = ChannelListState()

        @JvmStatic
        fun create(): ChannelListReducer = ChannelListReducerImpl()
    }
}
