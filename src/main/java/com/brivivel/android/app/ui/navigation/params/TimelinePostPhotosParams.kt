/*
 * Carries a start position and a list of photo ids for a fullscreen gallery through a Parcel.
 * writeToParcel writes the int and then the string list, and CREATOR reads them in that same order
 * to rebuild the params.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable

data class TimelinePostPhotosParams(
        override val openPosition: Int,
        val photoIds: ArrayList<String>
): BaseFullscreenGalleryParams {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TimelinePostPhotosParams> {
            override fun createFromParcel(parcel: Parcel): TimelinePostPhotosParams {
                // The reads must follow the write order: openPosition first, then the id list.
                return TimelinePostPhotosParams(
                        openPosition = parcel.readInt(),
                        photoIds = parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<TimelinePostPhotosParams?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * Static factory for Java callers that only calls the constructor.
         */
        @JvmStatic  fun create(openPosition: Int, photoIds: ArrayList<String>) =
                TimelinePostPhotosParams(openPosition, photoIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(openPosition)
        parcel.writeStringList(photoIds)
    }
}
