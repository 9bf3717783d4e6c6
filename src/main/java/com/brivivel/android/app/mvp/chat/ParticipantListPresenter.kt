/*
 * Declares the contract between a participant-list screen and its presenter. The screen attaches
 * with a conversation and participant statuses. It then asks for refresh, paging, additions and
 * block or unblock actions. The presenter answers through the View with diff evaluators, refresh
 * state and conversation updates.
 */
package com.brivivel.android.app.mvp.chat

import com.brivivel.android.app.adapters.chat.participants.ManageableParticipantListDiffEvaluator
import com.brivivel.android.app.adapters.chat.participants.ParticipantListItem
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.ChatParticipantStatuses
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.mvp.Presenter
import com.brivivel.android.app.utils.ConversationHelper

interface ParticipantListPresenter: Presenter<ParticipantListPresenter.View> {

    interface View {

        fun onUpdateParticipants()

        fun onParticipantsUpdated(diffEvaluator: ManageableParticipantListDiffEvaluator)

        fun onRefreshing(refreshing: Boolean)

        fun onConversationUpdated(conversationHelper: ConversationHelper)
    }

    /**
     * Unlike the plain attach from Presenter, this attach also hands over the conversation and
     * statuses that the other calls act on.
     */
    fun attachView(
            view: ParticipantListPresenter.View, conversation: Conversation, statuses: ChatParticipantStatuses
    )

    fun updateParticipantList(oldItems: List<ParticipantListItem>)

    fun refresh()

    fun loadMore()

    fun add(participants: List<ChatParticipant>)

    fun block(participant: ChatParticipant)

    fun unblock(participant: ChatParticipant)
}
