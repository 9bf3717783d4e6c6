/*
 * Gives grouped chat items one shared list of messages of a single type.
 */
package com.brivivel.android.app.adapters.chat

import com.brivivel.android.app.model.chat.messages.Message

interface MessageGroup<T: Message> {
	val messages: List<T>
}
