/*
 * A file record with an id, a name, a url, a Long size and priority weights, made Parcelable by
 * hand. writeToParcel writes the four fields in order, then the priority count and its pairs.
 * createFromParcel reads them back in the same order, so adding a field means changing both sides
 * at the same position.
 */
package com.brivivel.android.app.model.features.items

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.features.HasPriority

data class FileItem(val id: String,
                    val name: String,
                    val url: String,
                    val size: Long,
                    override val priority: Map<String, Double> = emptyMap()): Parcelable, HasPriority {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileItem> = object : Parcelable.Creator<FileItem> {
            override fun createFromParcel(source: Parcel): FileItem {
                val id = source.readString()!!
                val name = source.readString()!!
                val url = source.readString()!!
                // size is written with writeLong, so it has to be read with readLong here; reading
                // an Int instead would shift every later read.
                val size = source.readLong()
                val priority = mutableMapOf<String, Double>().apply { (0..< source.readInt()).forEach { put(source.readString()!!, source.readDouble()) } }
                return FileItem(id, name, url, size, priority)
            }

            override fun newArray(size: Int): Array<FileItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(url)
        writeLong(size)
        writeInt(priority.size)
        priority.forEach { (key, rank) -> writeString(key); writeDouble(rank) }
    }
}
