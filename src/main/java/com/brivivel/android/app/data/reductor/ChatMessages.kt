package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.chat.messages.Message
import com.brivivel.android.app.model.chat.messages.MessageDateComparator
import com.brivivel.android.app.model.chat.messages.TextMessage
import com.brivivel.android.app.model.chat.messages.isCreated
import com.brivivel.android.app.model.chat.messages.isFailed
import com.brivivel.android.app.model.chat.messages.isSending

/**
 * The chat's message list is kept newest first. A message is the same as another when their ids
 * match, or, for a message not yet on the server, when their local tags match.
 */
private fun Message.sameAs(other: Message): Boolean =
    (id.isNotEmpty() && id == other.id) || (this is TextMessage && equalsByTag(other))

fun List<Message>.insert(message: Message): List<Message> =
    (this + message).sortedWith(MessageDateComparator())

fun List<Message>.update(message: Message): List<Message> =
    map { if (message.sameAs(it)) message else it }

fun List<Message>.insertOrUpdate(message: Message): List<Message> =
    if (any { message.sameAs(it) }) update(message) else insert(message)

/** The loaded messages replace the kept ones with the same id; the rest are kept. */
fun List<Message>.merge(items: List<Message>): List<Message> {
    val ids = items.mapTo(HashSet()) { it.id }
    return (filterNot { it.id in ids } + items).sortedWith(MessageDateComparator())
}

/** The messages that live only on this device: created, being sent or failed. */
fun List<Message>.findUndelivered(): List<Message> =
    filter { it.isCreated() || it.isSending() || it.isFailed() }

fun List<Message>.findLastReadMessageId(): String? = firstOrNull { it.seen }?.id

fun List<Message>.removeByTag(message: TextMessage): List<Message> =
    filterNot { message.equalsByTag(it) }

/** A loaded page can join the kept messages when it overlaps them, leaving no gap. */
fun ChatState.isMergeableWith(items: List<Message>): Boolean =
    items.any { item -> messages.any { it.id == item.id } }
