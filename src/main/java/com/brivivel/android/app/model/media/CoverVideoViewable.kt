/*
 * Adapts a CoverVideo to the GalleryViewableVideo interface. Its getters read through to the
 * wrapped video and turn null URLs and ids into empty strings. Parceling delegates entirely to the
 * wrapped video's own format.
 */
package com.brivivel.android.app.model.media

import android.os.Parcel
import android.os.Parcelable

import com.brivivel.android.app.fragments.gallery.GalleryViewableVideo

data class CoverVideoViewable(val video: CoverVideo) : GalleryViewableVideo {
    override val videoType: String
        get() = video.videoType ?: ""
    override val aspectRatio: Double
        get() = video.aspectRatio()
    /**
     * Uses the hi-res-first thumbnail choice, so the preview is "" only when both thumbnails are
     * null or blank.
     */
    override val previewUrl: String
        get() = video.thumbnailHiResUrl() ?: ""
    override val videoUrl: String
        get() = video.url ?: ""
    override val duration: Int
        get() = video.duration
    override val videoId: String
        get() = video.videoId ?: ""
    override val caption: String
        get() = video.caption

    override fun describeContents(): Int {
        return 0
    }
    /**
     * It writes no extra header, so the parcel holds exactly CoverVideo's layout. That is why
     * CREATOR can rebuild it with CoverVideo.CREATOR alone.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        video.writeToParcel(dest, flags)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CoverVideoViewable> = object : Parcelable.Creator<CoverVideoViewable> {
            override fun createFromParcel(source: Parcel): CoverVideoViewable = CoverVideoViewable(
                    CoverVideo.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<CoverVideoViewable?> = arrayOfNulls(size)
        }
    }
}
