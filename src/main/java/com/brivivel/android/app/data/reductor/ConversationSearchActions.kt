/*
 * Declares the four search actions, each tagged with a type string. ConversationSearchEpics
 * filters actions by these strings and gets an implementation of this interface through
 * Actions.from.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.chat.ConversationOutline
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.annotations.ActionCreator

@ActionCreator
interface ConversationSearchActions {
    companion object {
        const val SEARCH_CLEAR = "CONVERSATION_SEARCH_CLEAR"
        const val SEARCH_BY_PARTICIPANTS = "CONVERSATION_SEARCH_BY_PARTICIPANTS"
        const val SEARCH_FAILED = "CONVERSATION_SEARCH_FAILED"
        const val SEARCH_COMPLETED = "CONVERSATION_SEARCH_COMPLETED"
    }

    @ActionCreator.Action(SEARCH_CLEAR)
    fun clear(): Action

    @ActionCreator.Action(SEARCH_BY_PARTICIPANTS)
    fun searchByParticipants(participantIds: List<String>): Action

    @ActionCreator.Action(SEARCH_FAILED)
    fun onSearchFailed(error: Throwable): Action

    @ActionCreator.Action(SEARCH_COMPLETED)
    fun onSearchCompleted(conversations: List<ConversationOutline>): Action

}
