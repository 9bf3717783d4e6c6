/*
 * Computes state transitions for the participant list. Each method takes the current
 * ParticipantListState plus action data and returns a new copy without mutating the old one.
 * reload, loadMore, block and unblock only record the pending operation in status, while
 * onListUpdated stores the fetched page and sets status back to Idle.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.ChatParticipantStatuses
import com.brivivel.android.app.persistance.Persister
import com.yheriatovych.reductor.Reducer

// reduce() is provided by the generated ParticipantListReducerImpl
abstract class ParticipantListReducer : Reducer<ParticipantListState> {

    companion object {
        @JvmStatic
        fun create(): ParticipantListReducer {
            return ParticipantListReducerImpl()
        }


        @JvmStatic
        fun initialState() = ParticipantListState()
    }

    fun block(state: ParticipantListState, participant: ChatParticipant) =
        state.copy(status = ParticipantListStatus.Blocking(listOf(participant)))

    /**
     * Ignores both arguments and returns the default state, so the conversation and the filter are
     * dropped too.
     */
    fun clear(state: ParticipantListState, persister: Persister) =
        ParticipantListReducer.initialState()

    fun loadMore(state: ParticipantListState) =
        when {
            // Needs both a next page and a cursor; otherwise the same state comes back, so calls
            // past the last page do nothing.
            state.hasNext && state.nextCursor != null -> state.copy(status = ParticipantListStatus.Loading(state.nextCursor))
            else -> state
        }

    /**
     * A cursor is kept only when hasNext is true; for example, hasNext false with cursor "a"
     * stores null.
     */
    fun onListUpdated(
        state: ParticipantListState,
        participants: List<ChatParticipant>,
        hasNext: Boolean,
        nextCursor: String?,
        totalCount: Int
    ) = state.copy(
        status = ParticipantListStatus.Idle,
        participants = participants,
        hasNext = hasNext,
        nextCursor = if (!hasNext) null else nextCursor,
        totalCount = totalCount
    )

    /**
     * A new conversation or filter starts from an empty state, while the same pair keeps the
     * current list during Reloading.
     */
    fun reload(
        state: ParticipantListState,
        conversationId: String,
        statuses: ChatParticipantStatuses
    ) =
        if (conversationId != state.conversationId || statuses != state.participantStatuses)
            ParticipantListState(
                conversationId = conversationId,
                participantStatuses = statuses,
                status = ParticipantListStatus.Reloading
            )
        else state.copy(status = ParticipantListStatus.Reloading)

    fun unblock(state: ParticipantListState, participant: ChatParticipant) =
        state.copy(status = ParticipantListStatus.Unblocking(listOf(participant)))

    fun updateStatus(state: ParticipantListState, status: ParticipantListStatus) =
        state.copy(status = status)

}
