/*
 * Common base for session streams, which Jackson builds polymorphically by choosing the subclass
 * from the JSON type value.
 */
package com.brivivel.android.app.model.features.items

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * visible = true with EXISTING_PROPERTY also binds the type string to the type field, so a
 * WebStream keeps its provider name; unknown values become UnknownStream.
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type",
        defaultImpl = UnknownStream::class,
        visible = true
)
@JsonSubTypes(
        JsonSubTypes.Type(value = BrivivelStream::class, name = "brivivel"),
        JsonSubTypes.Type(value = RtmpStream::class, name = "rtmp"),
        JsonSubTypes.Type(value = ZoomStream::class, name = "zoom"),
        JsonSubTypes.Type(value = WebStream::class, name = "vimeo"),
        JsonSubTypes.Type(value = WebStream::class, name = "wistia"),
        JsonSubTypes.Type(value = WebStream::class, name = "youtube")
)
sealed class SessionStream : Parcelable {
    abstract val id: String
    abstract val url: String
    abstract val type: String
    abstract val settings: SessionStreamSettings
}
