/*
 * Parses a chat push data map into one of three typed pushes, each carrying the conversation id.
 * create returns null when conversationId or type is absent or when the type is none of the three
 * known strings.
 */
package com.brivivel.android.app.gcm

sealed class ChatPush {
    companion object {

        fun create(data: Map<String, String>): ChatPush? {

            val convId = data["conversationId"]
                    ?: return null // check conversationId
            val type = data["type"] ?: return null

            // Absent optional fields become empty strings. For a Message, the "chat" field is used
            // as the message id, and an empty id never counts as old in ChatMessageHandler.
            return when (type) {
                "chat-invite" ->
                    Invite(convId, data["senderName"] ?: "")

                "chat-message" ->
                    Message(convId, data["chat"] ?: "")

                "chat-add" ->
                    Add(convId)

                else -> null
            }
        }
    }

    abstract val conversationId: String


    data class Invite(override val conversationId: String,
                      val senderName: String) : ChatPush()

    data class Message(override val conversationId: String,
                       val messageId: String) : ChatPush()

    data class Add(override val conversationId: String) : ChatPush()

}
