/*
 * Defines the closed set of chat message kinds, which Jackson builds polymorphically from the JSON
 * "type" field and which Android can pass inside a Parcel.
 */
package com.brivivel.android.app.model.chat.messages

import android.os.Parcelable

import com.brivivel.android.app.model.chat.ChatParticipant
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

import java.util.Date

/**
 * The "type" value picks a subclass by the names below. A missing or unresolvable name falls back
 * to TextMessage, and visible = true keeps the value so that it also fills the type property.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type",
    defaultImpl = TextMessage::class,
    visible = true
)
@JsonSubTypes(
        JsonSubTypes.Type(name = "text-message", value = TextMessage::class),
        JsonSubTypes.Type(name = "conversation-join", value = JoinMessage::class),
        JsonSubTypes.Type(name = "conversation-leave", value = LeaveMessage::class),
        JsonSubTypes.Type(name = "conversation-edit", value = EditMessage::class),
        JsonSubTypes.Type(name = "conversation-block", value = BlockMessage::class)
)
sealed class Message : Parcelable {
    abstract val id: String
    abstract val type: String
    abstract val conversationId: String
    abstract val rev: String
    abstract val ownerId: String
    abstract val participant: ChatParticipant
    abstract val createdAt: Date
    abstract val state: String
    abstract val seen: Boolean

    /**
     * Implementations return a Message with the given seen flag. TextMessage does this by copying
     * itself.
     */
    abstract fun withSeen(seen: Boolean): Message
}
