/*
 * Parcels the answered message field by field. createdAt and updatedAt are written as serializable
 * Dates, and the content is written and read by MessageContent itself.
 */
package com.brivivel.android.app.model.chat.messages

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * The message a reply answers, as it is sent with the reply: without the participant and
 * without attachments of its own.
 */
data class BriefReplyAttachment(
        override val type: String,
        val id: String,
        val rev: String,
        val ownerId: String,
        val conversationId: String,
        val createdAt: Date,
        val content: MessageContent,
        val updatedAt: Date? = null
) : Attachment {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeString(rev)
        parcel.writeString(ownerId)
        parcel.writeString(conversationId)
        parcel.writeSerializable(createdAt)
        // MessageContent writes itself in the middle of the stream, so its read must take back
        // exactly what it wrote before updatedAt is read.
        content.writeToParcel(parcel, flags)
        // updatedAt may be null; writeSerializable stores the null and the reader casts it back to
        // Date?.
        parcel.writeSerializable(updatedAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BriefReplyAttachment> = object : Parcelable.Creator<BriefReplyAttachment> {
            // Reads type, id, rev, ownerId and conversationId in write order, so reordering either
            // the constructor parameters or the writes breaks restore.
            override fun createFromParcel(parcel: Parcel): BriefReplyAttachment = BriefReplyAttachment(
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readSerializable() as Date,
                    MessageContent.createFromParcel(parcel), parcel.readSerializable() as Date?)

            override fun newArray(size: Int): Array<BriefReplyAttachment?> = arrayOfNulls(size)
        }
    }
}
