/*
 * MediaVideoViewable wraps a MediaVideo as a GalleryViewableVideo and returns an empty string
 * wherever the video's field is null. It parcels only the wrapped video, so its parcel holds the
 * same bytes as a bare MediaVideo.
 */
package com.brivivel.android.app.model.media

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.fragments.gallery.GalleryViewableVideo

data class MediaVideoViewable(val video: MediaVideo) : GalleryViewableVideo {
    override val aspectRatio: Double
        get() = video.aspectRatio()

    override val caption: String
        get() = video.caption

    override val duration: Int
        get() = video.duration

    /**
     * This uses the hi-res-first choice and returns an empty string when both thumbnails are null
     * or blank.
     */
    override val previewUrl: String
        get() = video.thumbnailHiResUrl() ?: ""

    override val videoId: String
        get() = video.videoId ?: ""

    override val videoType: String
        get() = video.videoType ?: ""

    override val videoUrl: String
        get() = video.url ?: ""

    override fun describeContents() = 0

    /**
     * Writing only the wrapped video keeps the layout that MediaVideo.CREATOR expects on the read
     * side.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        video.writeToParcel(out, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MediaVideoViewable> = object : Parcelable.Creator<MediaVideoViewable> {
            override fun createFromParcel(parcel: Parcel): MediaVideoViewable {
                // This reads a full MediaVideo from the parcel and wraps it.
                return MediaVideoViewable(MediaVideo.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<MediaVideoViewable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
