/*
 * Defines the contract for creating a conversation. The view asks for permissions, submits
 * creation params or enables messaging. It receives the messaging state, the created conversation
 * or an error.
 */
package com.brivivel.android.app.mvp.chat

import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.mvp.Presenter
import com.brivivel.android.app.ui.navigation.params.CreateConversationParams

interface ConversationCreatePresenter : Presenter<ConversationCreatePresenter.View> {

    fun checkPermissions()

    fun createConversation(params: CreateConversationParams)

    fun enableMessaging()

    interface View {

        fun onMessagingStateReceived(state: MessagingState)

        fun onConversationCreated(conversation: Conversation)

        fun onConversationCreationError()

        fun onShowProgress(show: Boolean)
    }

}
