/*
 * Properties a gallery video must expose; PlaybackConfigurationHandler keys saved playback state
 * by videoUrl.
 */
package com.brivivel.android.app.fragments.gallery

/**
 * General interface for viewable videos.
 */
interface GalleryViewableVideo : GalleryViewable {
    val caption : String
    val duration : Int
    val aspectRatio : Double
    val videoType : String
    val videoId : String
    val previewUrl : String
    val videoUrl : String
}
