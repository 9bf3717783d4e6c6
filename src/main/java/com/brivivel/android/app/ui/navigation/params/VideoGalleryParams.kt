/*
 * Wraps a VideoGalleryFeature as screen arguments and passes it through a Parcel by handing the
 * feature to the Parcel's own Parcelable read and write calls.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.features.items.VideoGalleryFeature
import com.brivivel.android.app.ui.navigation.ContentParams

data class VideoGalleryParams(
        val videoGalleryFeature: VideoGalleryFeature) : ContentParams {

    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<VideoGalleryParams> {
            override fun newArray(size: Int): Array<VideoGalleryParams?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): VideoGalleryParams = VideoGalleryParams(
                    parcel.readParcelable<VideoGalleryFeature>(VideoGalleryParams::class.java.classLoader))
        }

        @JvmStatic fun create(videoGalleryFeature: VideoGalleryFeature): VideoGalleryParams =
                VideoGalleryParams(videoGalleryFeature)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable also records the object's class name, which readParcelable uses to find
        // the matching creator.
        dest.writeParcelable(videoGalleryFeature, flags)
    }
}
