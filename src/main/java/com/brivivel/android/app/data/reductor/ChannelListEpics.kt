package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.model.chat.isPublic
import com.brivivel.android.app.providers.retroapi.RpcApi
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.Actions
import com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber

/**
 * The event's channel list (its public conversations): pages fetched from the server, kept in step
 * with the channels that this stage changes, and its unread count.
 */
class ChannelListEpics {

    private val listActions: ChannelListActions = Actions.from(ChannelListActions::class.java)

    fun reload(rpcApi: RpcApi): AppStageEpic = AppStageEpic { actions, _ ->
        actions.filter(ActionTypePredicate(ChannelListActions.RELOAD))
            .switchMap {
                rpcApi.fetchChannelsInitial(null)
                    .map { listActions.onListUpdated(it.items, it.hasNext, it.nextPageCursor) }
                    .doOnError { Timber.e(it, "Unable to load channels") }
                    .onErrorReturn { listActions.updateStatus(ChannelListStatus.ERROR) }
                    .toObservable()
            }
    }

    fun loadMore(rpcApi: RpcApi): AppStageEpic = AppStageEpic { actions, cursor ->
        actions.filter(ActionTypePredicate(ChannelListActions.LOAD_MORE))
            .switchMap {
                val nextCursor = cursor.state.channels().nextCursor
                    ?: return@switchMap Observable.empty<Action>()
                rpcApi.fetchChannelsPage(nextCursor)
                    .map { listActions.onListUpdated(it.items, it.hasNext, it.nextPageCursor) }
                    .doOnError { Timber.e(it, "Unable to load more channels") }
                    .onErrorReturn { listActions.updateStatus(ChannelListStatus.ERROR) }
                    .toObservable()
            }
    }

    /** A logout leaves the list idle. */
    fun updateStatus(): AppStageEpic = AppStageEpic { actions, _ ->
        actions.filter(ActionTypePredicate("META_ACTION_CLEAR"))
            .map { listActions.updateStatus(ChannelListStatus.IDLE) }
    }

    /** A public conversation of this event that is created or changed takes its place in the list. */
    fun insertOrUpdate(eventId: String?): AppStageEpic = AppStageEpic { actions, cursor ->
        actions.filter { it.type in CHANGES }
            .map { it.values[0] as Conversation }
            .filter { it.isPublic() && it.id.isNotEmpty() && it.event.id == eventId }
            .flatMap { channel ->
                val state = cursor.state.channels()
                if (state.status != ChannelListStatus.IDLE) return@flatMap Observable.empty<Action>()
                val channels = if (state.conversations.any { it.id == channel.id }) {
                    state.conversations.map { if (it.id == channel.id) channel else it }
                } else {
                    listOf(channel) + state.conversations
                }
                listActions.onListUpdated(channels, state.hasNext, state.nextCursor).toObservable()
            }
    }

    /** The unread count is the sum over this event's channels; only a change is dispatched. */
    fun onUnreadCountUpdated(eventId: String?): AppStageEpic = AppStageEpic { actions, cursor ->
        actions.filter { it.type == ChannelListActions.LIST_UPDATED || it.type == UnreadMessageCounterActions.UPDATE }
            .flatMap {
                val state = cursor.state.channels()
                val unread = state.conversations.filter { eventId == null || it.event.id == eventId }.sumOf { it.unread }
                if (unread == state.unreadCount) Observable.empty<Action>()
                else listActions.onUnreadCountUpdated(unread).toObservable()
            }
    }

    private companion object {
        val CHANGES = setOf("CONVERSATION_CREATED", "CONVERSATION_UPDATED", "CONVERSATION_EDITED", "CONVERSATION_LEFT", "CONVERSATION_CLEARED")
    }
}
