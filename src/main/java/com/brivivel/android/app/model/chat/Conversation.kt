/*
 * Holds one chat conversation as read from JSON and moves it between Android components as a
 * Parcelable. On the JSON side, the "content" key fills description, "lastSeenMessageID" fills
 * lastSeenMessageId, and both dates go through JsonUtils.FullDateDeserializer; constructor
 * defaults cover the other fields. writeToParcel writes the fields in a fixed order and CREATOR
 * reads them back in that same order. Description, event, options and participants are written
 * inline by their own writeToParcel and read by their own CREATOR, while messages carry class
 * information.
 */
package com.brivivel.android.app.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.chat.messages.Message
import com.brivivel.android.app.utils.JsonUtils
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.util.Date

/**
 * Conversation POJO API client.
 *
 * @property [description] conversation description wrapper. Contains string values of the corresponding fields.
 * @property [options] conversation options wrapper.
 * @property [category] conversation category string.
 * @property [messages] part of (or whole) conversation messages.
 * @property [participants] list of chat participants.
 * @property [participantsCount] number of participants.
 * @property [lastSeenMessageId] id of the last seen message, may be `null`.
 * @property createdAt Date of the conversation creation.
 * @property updatedAt Date of the last conversation metadata update.
 */
data class Conversation(
        val id: String,
        val rev: String,
        val type: String,
        @JsonProperty("content") val description: ConversationDescription = ConversationDescription(), val event: ConversationEvent = ConversationEvent(), val options: ConversationOptions = ConversationOptions(),
        val category: String? = null,
        val messages: List<Message> = emptyList(),
        val participants: List<ChatParticipant> = emptyList(),
        val participantsCount: Int = 0,
        val permissions: List<String> = emptyList(),
        val unread: Int = 0,
        val muted: Boolean = false,
        @JsonProperty("lastSeenMessageID") val lastSeenMessageId: String? = null,
        val state: String = "unknown",
        @JsonDeserialize(using = JsonUtils.FullDateDeserializer::class, `as` = Date::class) val createdAt: Date = Date(0),
        @JsonDeserialize(using = JsonUtils.FullDateDeserializer::class, `as` = Date::class) val updatedAt: Date = Date(0)
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order here must match createFromParcel field for field, because a Parcel has no
     * keys and one moved or missing write shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(rev)
            writeString(type)

            // These nested values are written without a type marker, so the reader must call each
            // one's CREATOR at exactly this position.
            description.writeToParcel(this, flags)
            event.writeToParcel(this, flags)
            options.writeToParcel(this, flags)

            writeString(category)

            // The count goes first so the reader knows how many items follow; for example, three
            // messages write 3 and then three parcelables.
            writeInt(messages.size)
            // writeParcelable records each item's class name, so every Message subtype is rebuilt
            // by its own creator.
            messages.forEach { writeParcelable(it, flags) }

            writeInt(participants.size)
            // Participants are written inline with no class name, so each one must be read back by
            // ChatParticipant.CREATOR.
            participants.forEach { it.writeToParcel(this, flags) }
            writeInt(participantsCount)
            writeStringList(permissions)

            writeInt(unread)
            // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (muted) 1 else 0)
            writeString(lastSeenMessageId)
            writeString(state)
            // Dates use Java serialization, and the reader casts them back to Date.
            writeSerializable(createdAt)
            writeSerializable(updatedAt)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Conversation> = object : Parcelable.Creator<Conversation> {
            override fun createFromParcel(parcel: Parcel): Conversation {
                return parcel.let {
                    Conversation(
                            id = it.readString(),
                            rev = it.readString(),
                            type = it.readString(),
                            description = ConversationDescription.CREATOR.createFromParcel(it),
                            event = ConversationEvent.CREATOR.createFromParcel(it),
                            options = ConversationOptions.CREATOR.createFromParcel(it),
                            category = it.readString(),
                            messages = mutableListOf<Message>().apply {
                                val size = it.readInt()
                                // When the count is 0, the range 0..-1 is empty, so no items are
                                // read and the list stays empty.
                                for (i in 0..size - 1) {
                                    // Conversation's class loader is used to resolve the Message
                                    // subclass named in the parcel.
                                    add(it.readParcelable(Conversation::class.java.classLoader))
                                }
                            },
                            participants = mutableListOf<ChatParticipant>().apply {
                                val size = it.readInt()
                                for (i in 0..size - 1) {
                                    add(ChatParticipant.CREATOR.createFromParcel(it))
                                }
                            },
                            participantsCount = it.readInt(),
                            permissions = it.createStringArrayList(),
                            unread = it.readInt(),
                            muted = it.readInt() != 0,
                            lastSeenMessageId = it.readString(),
                            state = it.readString(),
                            createdAt = it.readSerializable() as Date,
                            updatedAt = it.readSerializable() as Date
                    )
                }
            }

            override fun newArray(size: Int): Array<Conversation?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun empty() = Conversation("", "", "direct")
    }
}
