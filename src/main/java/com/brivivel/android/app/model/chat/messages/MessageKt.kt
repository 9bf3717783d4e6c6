/*
 * Extension helpers classify messages by comparing their state string to fixed values, and derive
 * edit and reply facts. The JvmName exposes them to Java callers as MessageKt.
 */
@file:JvmName("MessageKt")

package com.brivivel.android.app.model.chat.messages

fun Message.isBanned(): Boolean {
    return state == "banned"
}

fun Message.isSent(): Boolean {
    return state == "sent"
}

fun Message.isDeleted(): Boolean {
    return state == "deleted"
}

fun Message.isCreated(): Boolean {
    return state == "internal-created"
}

fun Message.isFailed(): Boolean {
    return state == "internal-failed"
}

fun TextMessage.isEdited(): Boolean {
    // Only an updatedAt strictly after createdAt counts, so a null or equal timestamp reports not
    // edited.
    return updatedAt?.after(createdAt) ?: false
}

fun EditMessage.isNameChanged(): Boolean {
    return content?.title != null
}

fun EditMessage.isIconChanged(): Boolean {
    return content?.picture != null
}

fun TextMessage.asBriefReply(): BriefReplyAttachment {
    return BriefReplyAttachment(
            type = type,
            id = id,
            rev = rev,
            ownerId = ownerId,
            conversationId = conversationId,
            createdAt = createdAt,
            content = content.copy(attachments = null),
            updatedAt = updatedAt
    )
}

fun Message.isSending(): Boolean {
    return state == "internal-sending"
}
