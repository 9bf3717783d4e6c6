@file:JvmName("ConversationKt")

package com.brivivel.android.app.model.chat

/*
 * What a conversation is and what the user may do in it, read from its type, its state and the
 * permissions the server lists for the user (the names in ChatConstants).
 */

fun Conversation.isDirect(): Boolean = type == ChatConstants.TYPE_DIRECT

val Conversation.isPublic: Boolean
    get() = type == ChatConstants.TYPE_PUBLIC

@JvmName("checkPublic")
fun Conversation.isPublic(): Boolean = isPublic

fun Conversation.isActive(): Boolean = state == ChatConstants.STATUS_CONVERSATION_ACTIVE

val Conversation.isClosed: Boolean
    get() = state == ChatConstants.STATUS_CONVERSATION_CLOSED

@JvmName("checkClosed")
fun Conversation.isClosed(): Boolean = isClosed

/**
 * A public channel the user has not joined offers the join permission.
 */
val Conversation.isJoinRequired: Boolean
    get() = ChatConstants.CONVERSATION_JOIN in permissions

@JvmName("checkJoinRequired")
fun Conversation.isJoinRequired(): Boolean = isJoinRequired

val Conversation.isJoined: Boolean
    get() = !isJoinRequired

@JvmName("checkJoined")
fun Conversation.isJoined(): Boolean = isJoined

fun isConversationEditingAllowed(conversation: Conversation): Boolean =
        ChatConstants.CONVERSATION_EDIT in conversation.permissions

fun isMessagesRemovingAllowed(conversation: Conversation): Boolean =
        ChatConstants.CONVERSATION_REMOVE_MESSAGES in conversation.permissions

fun isParticipantsAddingAllowed(conversation: Conversation): Boolean =
        ChatConstants.CONVERSATION_ADD_PARTICIPANTS in conversation.permissions

@JvmName("checkParticipantsAddingAllowed")
fun Conversation.isParticipantsAddingAllowed(): Boolean = isParticipantsAddingAllowed(this)

fun isParticipantsBlockingAllowed(conversation: Conversation): Boolean =
        ChatConstants.CONVERSATION_BLOCK_PARTICIPANTS in conversation.permissions

/**
 * Members of a public channel invite people, who then join it themselves.
 */
fun isPeopleInvitationAllowed(conversation: Conversation): Boolean =
        conversation.isPublic() && conversation.isJoined

@JvmName("checkPeopleInvitationAllowed")
fun Conversation.isPeopleInvitationAllowed(): Boolean = isPeopleInvitationAllowed(this)

val ChatParticipant.isAdmin: Boolean
    get() = role == ChatConstants.ROLE_CHANNEL_ADMIN || role == ChatConstants.ROLE_CONVERSATION_ADMIN

@JvmName("checkAdmin")
fun ChatParticipant.isAdmin(): Boolean = isAdmin

fun ChatParticipant.isBlocked(): Boolean = state == ChatConstants.STATUS_PARTICIPANT_BLOCKED

fun ConversationOutline.toConversation(): Conversation = Conversation(
        id = id,
        rev = rev,
        type = type,
        description = description,
        event = event,
        participants = participants,
        participantsCount = participantsCount,
        permissions = permissions,
        state = state)
