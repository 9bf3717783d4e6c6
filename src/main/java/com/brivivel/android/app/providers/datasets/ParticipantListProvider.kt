/*
 * Wraps a Reductor store for a participant list. Reads come from the cursor's current state or
 * from its flow of updates. Block, unblock, reload and load-more requests become
 * ParticipantListActions dispatched to the store. Reload and load-more are checked against the
 * current state before they are dispatched.
 */
package com.brivivel.android.app.providers.datasets

import com.yheriatovych.reductor.Actions
import com.brivivel.android.app.data.reductor.ParticipantListActions
import com.brivivel.android.app.data.reductor.ParticipantListState
import com.brivivel.android.app.data.reductor.ParticipantListStatus
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.ChatParticipantStatuses
import com.brivivel.android.app.utils.asFlow
import com.yheriatovych.reductor.Cursor
import com.yheriatovych.reductor.Dispatcher
import kotlinx.coroutines.flow.Flow

class ParticipantListProvider(
        private val dispatcher: Dispatcher,
        private val participantListStateCursor: Cursor<ParticipantListState>) {

    val state: ParticipantListState
        get() = participantListStateCursor.state

    fun participantListUpdatesFlow(): Flow<ParticipantListState> =
            participantListStateCursor.asFlow()

    fun block(participant: ChatParticipant) {
        dispatcher.dispatch(Actions.from(ParticipantListActions::class.java).block(participant))
    }

    fun unblock(participant: ChatParticipant) {
        dispatcher.dispatch(Actions.from(ParticipantListActions::class.java).unblock(participant))
    }

    fun reload(conversationId: String,
               statuses: ChatParticipantStatuses) {
        // True unless the state already shows a Reloading status for this same conversation. For
        // example, with state {conversationId "a", Reloading}, reload("a") gives false and nothing
        // is dispatched, while reload("b") gives true and dispatches.
        val wasReloading = participantListStateCursor.state.let {
            (it.conversationId != conversationId) || (it.status != ParticipantListStatus.Reloading)
        }

        if (wasReloading) {
            dispatcher.dispatch(Actions.from(ParticipantListActions::class.java).reload(conversationId, statuses))
        }
    }

    fun loadMore() {
        val (status, hasNext) = participantListStateCursor.state.let { it.status to it.hasNext }
        // Another page is requested only when no load is running (status Idle) and the state
        // reports a further page. Any other status, or hasNext false, makes the call do nothing.
        if ((status == ParticipantListStatus.Idle) && hasNext) {
            dispatcher.dispatch(Actions.from(ParticipantListActions::class.java).loadMore())
        }
    }
}
