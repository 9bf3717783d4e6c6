/*
 * Defines the contract between the chat screen and its presenter. The view attaches with a
 * conversation, submits its displayed items for diffing, and forwards message actions such as
 * send, edit, remove, resend, read and copy, plus joining, leaving and muting. The presenter
 * replies through View callbacks with diffs, scroll positions, conversation updates, progress and
 * keyboard requests.
 */
package com.brivivel.android.app.mvp.chat

import com.brivivel.android.app.adapters.chat.ChatItem
import com.brivivel.android.app.adapters.chat.ChatListDiffEvaluator
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.model.chat.messages.Message
import com.brivivel.android.app.model.chat.messages.TextMessage
import com.brivivel.android.app.mvp.Presenter
import com.brivivel.android.app.utils.ConversationHelper

interface ChatPresenter : Presenter<ChatPresenter.View> {

    fun attachView(view: View, conversation: Conversation)

    fun clearViewState()

    /**
     * Takes the items currently shown, along with the showEvent flag, as the old side of a diff.
     */
    fun updateMessageList(oldMessages: List<ChatItem>, showEvent: Boolean)

    /**
     * attachedMessage is nullable, so text can be sent with no other message attached.
     */
    fun sendMessage(text: String, attachedMessage: TextMessage?)

    fun loadNewMessages()

    fun loadPreviousMessages()

    fun readMessage(message: Message)

    fun copyMessage(message: TextMessage)

    fun editMessage(message: TextMessage, editedText: String)

    fun removeMessage(message: TextMessage)

    fun resendMessage(message: TextMessage)

    fun joinConversation()

    fun leaveConversation()

    fun switchMute()

    fun refresh()

    interface View {

        fun onMessageListUpdated(diffEvaluator: ChatListDiffEvaluator)

        fun onMessageListScrollTo(position: Int)

        fun onConversationUpdated(conversationHelper: ConversationHelper)

        fun onShowKeyboard()

        fun onConversationLeft()

        fun onInvalidateMessageList()

        fun onShowProgress(show: Boolean)
    }
}
