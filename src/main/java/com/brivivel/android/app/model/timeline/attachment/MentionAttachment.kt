/*
 * Records a mention of id over a text span given by textStart and textLength. It is written to and
 * read from an Android Parcel field by field.
 */
package com.brivivel.android.app.model.timeline.attachment

import android.os.Parcel
import android.os.Parcelable

data class MentionAttachment(
        override val type: String = "mention",
        val id: String,
        val textStart: Int,
        val textLength: Int) : Attachment() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MentionAttachment> = object : Parcelable.Creator<MentionAttachment> {
            // Reads two strings and then two ints, the same order writeToParcel writes them.
            // Changing one side without the other would misread the parcel.
            override fun createFromParcel(parcel: Parcel): MentionAttachment = MentionAttachment(
                    type = parcel.readString(),
                    id = parcel.readString(),
                    textStart = parcel.readInt(),
                    textLength = parcel.readInt()
            )

            override fun newArray(size: Int): Array<MentionAttachment?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(type)
        writeString(id)
        writeInt(textStart)
        writeInt(textLength)
    }
}
