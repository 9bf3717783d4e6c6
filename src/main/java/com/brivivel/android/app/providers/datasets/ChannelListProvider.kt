/*
 * Exposes channel list state as a snapshot, an Rx Observable and a Flow. It dispatches reload and
 * load-more actions only when the current status allows them.
 */
package com.brivivel.android.app.providers.datasets

import com.yheriatovych.reductor.Actions
import com.brivivel.android.app.data.reductor.ChannelListActions
import com.brivivel.android.app.data.reductor.ChannelListState
import com.brivivel.android.app.data.reductor.ChannelListStatus
import com.brivivel.android.app.utils.asFlow
import com.brivivel.android.app.utils.rx.RxUtils
import com.yheriatovych.reductor.Cursor
import com.yheriatovych.reductor.Dispatcher
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow

class ChannelListProvider(private val dispatcher: Dispatcher,
                          private val channelListStateCursor: Cursor<ChannelListState>) {

    val state: ChannelListState
        get() = channelListStateCursor.state

    fun channelListUpdates(): Observable<ChannelListState> = RxUtils.asObservable(channelListStateCursor)
    fun channelListUpdatesFlow(): Flow<ChannelListState> = channelListStateCursor.asFlow()

    fun reload() {
        // Skips only when already RELOADING, so any other status still dispatches a reload.
        if (channelListStateCursor.state.status != ChannelListStatus.RELOADING)
            dispatcher.dispatch(Actions.from(ChannelListActions::class.java).reload())
    }

    fun loadMore() {
        val state = channelListStateCursor.state

        // Both conditions must hold, so a non-IDLE status or hasNext false means nothing is
        // dispatched.
        if (state.status == ChannelListStatus.IDLE && state.hasNext) {
            dispatcher.dispatch(Actions.from(ChannelListActions::class.java).loadMore())
        }
    }
}
