/*
 * Sealed base for cover media. Jackson picks the subclass from the existing "type" property,
 * "cover-image" or "cover-video", and keeps that value visible so it still fills the subclass's
 * type field. Each subclass supplies an id and two nullable thumbnail lookups.
 */
package com.brivivel.android.app.model.media

import android.os.Parcelable

import com.brivivel.android.app.model.features.HasPriority
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type",
    visible = true
)
@JsonSubTypes(
    JsonSubTypes.Type(CoverImage::class, name = "cover-image"),
    JsonSubTypes.Type(CoverVideo::class, name = "cover-video")
)
sealed class CoverMedia : Parcelable, HasPriority {

    abstract val id: String
    abstract val type: String

    abstract fun thumbnailUrl(): String?
    abstract fun thumbnailHiResUrl(): String?
}
