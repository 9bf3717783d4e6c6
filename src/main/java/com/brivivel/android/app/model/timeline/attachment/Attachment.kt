/*
 * Defines the parcelable attachment types of a timeline item. Jackson picks MentionAttachment or
 * PhotoAttachment from the "type" field and falls back to UnknownAttachment. The companion builds
 * the two known kinds with their default type strings. The list extensions pick out mentions,
 * photos or the first photo.
 */
package com.brivivel.android.app.model.timeline.attachment

import android.os.Parcelable
import com.brivivel.android.app.model.media.ImageDimensions
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import kotlin.jvm.JvmStatic

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type", defaultImpl = UnknownAttachment::class, visible = true)
@JsonSubTypes(value = [
    JsonSubTypes.Type(name = "mention", value = MentionAttachment::class),
    JsonSubTypes.Type(name = "photo", value = PhotoAttachment::class)
])
sealed class Attachment : Parcelable {

    abstract val type: String

    companion object {
        @JvmStatic
        fun mention(id: String, textStart: Int, textLength: Int) : MentionAttachment
                = MentionAttachment(id = id, textStart = textStart, textLength = textLength)

        @JvmStatic
        fun photo(url: String, dimensions: ImageDimensions) : PhotoAttachment
                = PhotoAttachment(url = url, dimensions = dimensions)
    }
}

fun List<Attachment>.filterMentions(): List<MentionAttachment> =
        this.filterIsInstance(MentionAttachment::class.java)

fun List<Attachment>.filterPhotos(): List<PhotoAttachment> =
        this.filterIsInstance(PhotoAttachment::class.java)

/**
 * filterIsInstance keeps the list order, so this returns the earliest photo, or null for an empty
 * list or one with no photos.
 */
fun List<Attachment>.firstPhoto(): PhotoAttachment? =
        this.filterPhotos().firstOrNull()
