/*
 * Models the chat's message action modes as a sealed hierarchy: editing, replying and the open
 * context menu carry their message, and the menu also keeps the state it replaced.
 */
package com.brivivel.android.app.fragments.chat

import com.brivivel.android.app.model.chat.messages.TextMessage

sealed class MessageActionState {
    object Idle : MessageActionState()
    data class ContextMenuShowing(val previousState: MessageActionState, val message: TextMessage) :
        MessageActionState()

    data class Editing(val message: TextMessage) : MessageActionState()
    data class Replying(val message: TextMessage) : MessageActionState()
}
