/*
 * Carries gallery items and display options to the full-screen gallery through the fragment
 * arguments, using hand-written Parcelable code. writeToParcel writes the item count, each item,
 * startIndex, three flags as 1/0 ints, then sourceId and sourceType. CREATOR reads them back in
 * exactly that order, so a new field must take the same position in both methods. Default values
 * apply only when the class is constructed in code.
 */
package com.brivivel.android.app.fragments.gallery

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.ui.navigation.ContentParams

data class FullScreenGalleryParams(
    val items: List<GalleryViewable>,
    val startIndex: Int = 0,
    val showViewableIndexForOneItem: Boolean = true,
    val autoplay: Boolean = true,
    val showMediaTitle: Boolean = true,
    val sourceId: String,
    val sourceType: String
) : ContentParams {

    /**
     * No file descriptors are written, so the flag mask is 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The count prefix tells the reader how many item entries follow.
            writeInt(items.size)
            for (item in items) {
                // writeParcelable stores the item's class name too, so the concrete item type is
                // recreated on read.
                writeParcelable(item, flags)
            }
            writeInt(startIndex)
            // Flags travel as ints; the reader treats any non-zero value as true.
            writeInt(if (showViewableIndexForOneItem) {
                1
            } else {
                0
            })
            writeInt(if (autoplay) {
                1
            } else {
                0
            })
            writeInt(if (showMediaTitle) {
                1
            } else {
                0
            })
            writeString(sourceId)
            writeString(sourceType)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FullScreenGalleryParams> {

            // readParcelable is typed nullable, so the list is built as nullable and cast to
            // List<GalleryViewable> at the end.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): FullScreenGalleryParams {
                val items = with(parcel) {
                    val length = readInt()
                    val result = mutableListOf<GalleryViewable?>()
                    for (i in 0 until length) {
                        // This class's loader is used to resolve the item classes named in the
                        // parcel.
                        val item = readParcelable<GalleryViewable>(FullScreenGalleryParams::class.java.classLoader)
                        result.add(item)
                    }
                    result
                }
                val startIndex = parcel.readInt()
                val showViewableIndexForOneItem = parcel.readInt() != 0
                val autoplay = parcel.readInt() != 0
                val showMediaTitle = parcel.readInt() != 0
                // writeToParcel always writes a non-null string here, so the !! holds for parcels
                // produced by this class.
                val sourceId = parcel.readString()!!
                val sourceType = parcel.readString()!!
                return FullScreenGalleryParams(items as List<GalleryViewable>, startIndex, showViewableIndexForOneItem, autoplay, showMediaTitle, sourceId, sourceType)
            }

            override fun newArray(size: Int): Array<FullScreenGalleryParams?> = arrayOfNulls(size)
        }
    }
}
