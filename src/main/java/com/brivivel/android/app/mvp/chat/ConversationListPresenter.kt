/*
 * Defines the contract between the conversation list screen and its presenter. The view forwards
 * user actions: refresh, paging, leave, mute, clear, open and enabling messaging. The presenter
 * answers through View callbacks with list status, messaging state, invalidation, opened
 * conversations and a ConversationListDiffEvaluator. updateConversations receives the items the
 * view currently holds as oldItems.
 */
package com.brivivel.android.app.mvp.chat

import com.brivivel.android.app.adapters.chat.conversations.ConversationListDiffEvaluator
import com.brivivel.android.app.adapters.chat.conversations.ConversationListItem
import com.brivivel.android.app.data.reductor.meta.ConversationListStatus
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.mvp.Presenter

interface ConversationListPresenter : Presenter<ConversationListPresenter.View> {
    fun updateConversations(oldItems: List<ConversationListItem>)
    fun refresh()
    fun leave(conversation: Conversation)
    fun switchMute(conversation: Conversation)
    fun clear(conversation: Conversation)
    fun openConversation(conversation: Conversation)
    fun loadMore()
    fun enableMessaging()

    interface View {
        fun onOpenConversation(conversation: Conversation, showEventLabel: Boolean)
        fun onInvalidateConversations()
        fun onConversationsUpdated(diffEvaluator: ConversationListDiffEvaluator)
        fun onStateChanged(status: ConversationListStatus)
        fun onMessagingStateUpdated(state: MessagingState)
    }
}
