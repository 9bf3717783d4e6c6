/*
 * Describes a stream participant, which Jackson builds from its "type" field. The value
 * "audio-video" gives Media, and any other value gives UnknownUser. Both keep the type string.
 */
package com.brivivel.android.app.model.stream

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * visible = true passes the type value into the constructor's type parameter, so UnknownUser keeps
 * the string it did not recognise.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type", defaultImpl =
        StreamUser.UnknownUser::class, visible = true
)
@JsonSubTypes(JsonSubTypes.Type(name = "audio-video", value = StreamUser.Media::class))
sealed class StreamUser {
    data class UnknownUser(
        override val type: String,
        override val userId: String,
        override val deviceId: String,
        override val registerToken: String
    ) : StreamUser()

    data class Media(
        override val type: String = "audio-video",
        override val userId: String,
        override val deviceId: String,
        override val registerToken: String
    ) : StreamUser()

    abstract val type: String
    abstract val userId: String
    abstract val deviceId: String
    abstract val registerToken: String
}
