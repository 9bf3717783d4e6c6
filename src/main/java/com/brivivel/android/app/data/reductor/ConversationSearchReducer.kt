/*
 * Holds the state transitions for conversation search. Starting a search replaces the whole state
 * and drops earlier results. Completion and failure wrap the prior status, so the state records
 * which search they ended.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.chat.ConversationOutline
import com.yheriatovych.reductor.Reducer

abstract class ConversationSearchReducer: Reducer<ConversationSearchState> {

    companion object {
        @JvmStatic
        fun create(): ConversationSearchReducer = ConversationSearchReducerImpl()

        @JvmStatic
        fun initialState(): ConversationSearchState  = ConversationSearchState()
    }

    fun onClear(state: ConversationSearchState): ConversationSearchState {
        return initialState()
    }

    fun searchByParticipants(state: ConversationSearchState, participantIds: List<String>): ConversationSearchState {
        return ConversationSearchState(
            status = ConversationSearchStatus.SearchByParticipants(participantIds)
        )
    }

    fun onSearchCompleted(state: ConversationSearchState, conversations: List<ConversationOutline>): ConversationSearchState {
        return ConversationSearchState(
                conversations = conversations,
            status = ConversationSearchStatus.Completed(state.status))
    }

    fun onError(state: ConversationSearchState, error: Throwable): ConversationSearchState {
        // Unlike completion, an error keeps the current conversations list and only wraps the
        // status, for example Error(exception, SearchByParticipants(ids)).
        return state.copy(status = ConversationSearchStatus.Error(error, state.status))
    }


}
