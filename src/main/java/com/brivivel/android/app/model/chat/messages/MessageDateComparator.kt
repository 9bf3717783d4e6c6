/*
 * Orders messages newest first, because swapping the operands makes later createdAt dates compare
 * as smaller.
 */
package com.brivivel.android.app.model.chat.messages

import java.util.Comparator

class MessageDateComparator : Comparator<Message> {
    override fun compare(message1: Message, message2: Message): Int {
        return message2.createdAt.compareTo(message1.createdAt)
    }
}
