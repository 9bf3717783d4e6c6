/*
 * Lets chat items that carry a single text message expose it through one shared property.
 */
package com.brivivel.android.app.adapters.chat

import com.brivivel.android.app.model.chat.messages.TextMessage

interface ParticipantMessage {
	val message: TextMessage
}
