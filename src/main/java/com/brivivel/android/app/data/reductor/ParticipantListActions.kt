/*
 * Declares the participant list's actions for Reductor, which generates an implementation of this
 * annotated interface: each method builds an Action whose type is the constant in its annotation
 * and whose values are the method's arguments.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.ChatParticipantStatuses
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.annotations.ActionCreator

@ActionCreator
interface ParticipantListActions {
    /**
     * Reducers match on these exact strings, so renaming one breaks handling of its action.
     */
    companion object {
        const val UPDATE_STATUS = "PARTICIPANT_LIST_UPDATE_STATUS"
        const val BLOCK = "PARTICIPANT_LIST_BLOCK"
        const val UNBLOCK = "PARTICIPANT_LIST_UNBLOCK"
        const val LIST_UPDATED = "PARTICIPANT_LIST_UPDATED"
        const val LOAD_MORE = "PARTICIPANT_LIST_LOAD_MORE"
        const val RELOAD = "PARTICIPANT_LIST_RELOAD"
    }

    @ActionCreator.Action(BLOCK)
    fun block(participant: ChatParticipant): Action

    @ActionCreator.Action(UPDATE_STATUS)
    fun updateStatus(status: ParticipantListStatus): Action

    @ActionCreator.Action(UNBLOCK)
    fun unblock(participant: ChatParticipant): Action

    /**
     * Carries one loaded page; nextCursor is nullable, unlike the other arguments.
     */
    @ActionCreator.Action(LIST_UPDATED)
    fun onListUpdated(participants: List<ChatParticipant>, hasNext: Boolean, nextCursor: String?, totalCount: Int): Action

    @ActionCreator.Action(LOAD_MORE)
    fun loadMore(): Action

    @ActionCreator.Action(RELOAD)
    fun reload(conversationId: String, statuses: ChatParticipantStatuses): Action
}
