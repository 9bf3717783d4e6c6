/*
 * Dispatches a grouped item to onBindSingle when it holds exactly one message, and to onBindList
 * otherwise.
 */
package com.brivivel.android.app.adapters.chat

import android.view.View
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.model.chat.messages.Message

abstract class MessageGroupViewHolder<T: Message, V : MessageGroup<T>>(itemView: View) : BaseViewHolderKt<V>(itemView) {

	abstract fun onBindSingle(message: T)

	abstract fun onBindList(messages: List<T>)

	override fun onBind(data: V) {
		val messages = data.messages
		// An empty list also goes to onBindList, not onBindSingle.
		if (messages.size == 1) {
			onBindSingle(messages.first())
		} else {
			onBindList(messages)
		}
	}
}
