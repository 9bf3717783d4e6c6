/*
 * Declares a presenter that looks up existing conversations for a set of chat participants and
 * reports either matching list items or that none were found.
 */
package com.brivivel.android.app.mvp.chat

import com.brivivel.android.app.adapters.chat.conversations.SuggestedConversationListItem
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.mvp.Presenter

interface SuggestedConversationsPresenter : Presenter<SuggestedConversationsPresenter.View> {

    fun findByParticipants(participants: List<ChatParticipant>)

    interface View {
        fun onSuggestionsFound(suggestions: List<SuggestedConversationListItem>)
        fun onSuggestionsNotFound()
    }
}
