/*
 * Holds a message's text and optional attachments, and writes them to and reads them from an
 * Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must keep the same order:
 * text, a null marker, then the count and each attachment.
 */
package com.brivivel.android.app.model.chat.messages

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class MessageContent(
        val text: String = "",
        val attachments: List<Attachment>? = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        val attachments = this.attachments
        // A 0/1 marker tells the reader whether a list follows, so a null attachment list comes
        // back as null rather than as an empty list.
        if (attachments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attachments.size)
            attachments.forEach { parcel.writeParcelable(it, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageContent> {
        override fun createFromParcel(parcel: Parcel): MessageContent {
            return MessageContent(
                    parcel.readString()!!,
                    when (parcel.readInt()) {
                        0 -> null
                        else -> {
                            val size = parcel.readInt()
                            ArrayList<Attachment>(size).apply {
                                repeat(size) {
                                    // Each attachment is read with this class's loader, and the !!
                                    // makes a null entry throw instead of being stored.
                                    add(parcel.readParcelable<Attachment>(MessageContent::class.java.classLoader)!!)
                                }
                            }
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<MessageContent?> {
            return arrayOfNulls(size)
        }
    }
}
