/*
 * Sealed base for media items whose concrete Jackson subtype is chosen from the existing "type"
 * JSON property: "media-image" maps to MediaImage and "media-video" maps to MediaVideo.
 */
package com.brivivel.android.app.model.media

import android.os.Parcelable
import com.brivivel.android.app.model.features.HasPriority
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * visible = true also passes "type" to the subclass as an ordinary field.
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type",
        visible = true
)
@JsonSubTypes(
        JsonSubTypes.Type(value = MediaImage::class, name = "media-image"),
        JsonSubTypes.Type(value = MediaVideo::class, name = "media-video")
)
sealed class MediaItem : Parcelable, HasPriority {
    abstract val id: String
    abstract val type: String

    abstract fun thumbnailUrl(): String?
    abstract fun thumbnailHiResUrl(): String?
}
