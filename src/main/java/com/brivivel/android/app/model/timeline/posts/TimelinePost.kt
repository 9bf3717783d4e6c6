/*
 * Closed set of timeline post kinds, chosen during Jackson deserialization by the JSON "type"
 * field, plus a check for whether a reply is loaded.
 */
package com.brivivel.android.app.model.timeline.posts

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * The tag is read from each subclass's own type property, which stays filled. A missing or
 * unrecognized tag falls back to TextPost.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type",
        defaultImpl = TextPost::class,
        visible = true)
@JsonSubTypes(
        JsonSubTypes.Type(value = TextPost::class, name = "post"),
        JsonSubTypes.Type(value = PhotoPost::class, name = "photo"),
        JsonSubTypes.Type(value = PhotoGroupPost::class, name = "display-group")
)
sealed class TimelinePost {
    /**
     * Holds a tag such as "photo" that selects the subclass.
     */
    abstract val type: String

    abstract val id: String
    abstract val rev: String
}

// A reply counts as loaded once it has a server id
val PostReply.isLoaded: Boolean
    get() = id.isNotEmpty()
