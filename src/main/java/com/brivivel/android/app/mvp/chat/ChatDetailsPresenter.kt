/*
 * Defines the contract for the chat details screen. The view attaches with the conversation it
 * shows, submits its current items for diffing, and forwards edits to icon, title, mute,
 * membership and blocking. View callbacks carry loaded conversation data, diffs, edit errors and
 * messaging-permission outcomes.
 */
package com.brivivel.android.app.mvp.chat

import android.net.Uri
import com.brivivel.android.app.adapters.chat.details.ChatDetailsDiffEvaluator
import com.brivivel.android.app.adapters.chat.details.ChatDetailsItem
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.mvp.Presenter
import com.brivivel.android.app.utils.ConversationHelper

interface ChatDetailsPresenter : Presenter<ChatDetailsPresenter.View> {

    fun attachView(view: View, conversation: Conversation)

    fun updateChatDetailsList(oldItems: List<ChatDetailsItem>)

    fun updateIcon(uri: Uri?)

    fun updateTitle(title: CharSequence)

    fun switchMute()

    fun leaveConversation()

    fun add(participants: List<ChatParticipant>)

    fun block(participant: ChatParticipant)

    fun unblock(participant: ChatParticipant)

    fun checkMessagingPermissions()


    interface View {

        fun onConversationLoaded(conversationHelper: ConversationHelper)

        fun onUpdateChatDetails()

        fun onChatDetailsUpdated(diffEvaluator: ChatDetailsDiffEvaluator)

        fun onConversationEditError()

        fun onConversationLeft()

        fun onMessagingDisabledByEventOrganizer()

        // Hands the view an action to invoke later; nothing in this contract runs it.
        fun onMessagingDisabledByUser(enableAction: () -> Unit)
    }
}
