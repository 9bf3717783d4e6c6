/*
 * Holds one feed entry that Jackson fills from JSON and Android can pass through a Parcel;
 * writeToParcel and CREATOR must handle the six fields in the same order, or every field after a
 * mismatch is read wrongly.
 */
package com.brivivel.android.app.model.rss

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonFormat
import java.util.Date

data class RssArticle(
    val title: String,
    val link: String,
    val content: String,
    val contentSnippet: String,
    @JsonFormat(
        shape = JsonFormat.Shape.STRING,
        pattern = "dd MMM yyyy HH:mm:ss Z",
        locale = "en"
    )
    val publishedDate: Date?,
    val author: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(title)
        writeString(link)
        writeString(content)
        writeString(contentSnippet)
        // The date is written as a Serializable so a null date comes back as null through the cast
        // in createFromParcel.
        writeSerializable(publishedDate)
        writeString(author)
    }

    companion object CREATOR : Parcelable.Creator<RssArticle> {
        override fun createFromParcel(parcel: Parcel) = RssArticle(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<RssArticle?> = arrayOfNulls(size)
    }

}
