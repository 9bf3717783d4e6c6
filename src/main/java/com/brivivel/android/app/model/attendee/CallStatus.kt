/*
 * Maps a JSON call status object to one CallStatus subclass, chosen by its status string; any
 * string not listed falls back to UnknownStatus, which keeps the raw value. InProgress also
 * implements StreamConfig, carrying the gateway URL, app id, ICE servers, users and channels, plus
 * start and end times.
 */
package com.brivivel.android.app.model.attendee

import com.brivivel.android.app.model.stream.IceServer
import com.brivivel.android.app.model.stream.StreamChannel
import com.brivivel.android.app.model.stream.StreamConfig
import com.brivivel.android.app.model.stream.StreamUser
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * EXISTING_PROPERTY with visible = true lets Jackson pick the subtype from status and also pass
 * status into the constructor; for example {"status":"ringing"} becomes UnknownStatus("ringing").
 */
@JsonTypeInfo(
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    use = JsonTypeInfo.Id.NAME,
    defaultImpl = CallStatus.UnknownStatus::class,
    property = "status",
    visible = true
)
@JsonSubTypes(
    JsonSubTypes.Type(name = "pending", value = CallStatus.Pending::class),
    JsonSubTypes.Type(name = "no_answer", value = CallStatus.NoAnswer::class),
    JsonSubTypes.Type(name = "completed", value = CallStatus.Completed::class),
    JsonSubTypes.Type(name = "busy", value = CallStatus.Busy::class),
    JsonSubTypes.Type(name = "rejected", value = CallStatus.Rejected::class),
    JsonSubTypes.Type(name = "in_progress", value = CallStatus.InProgress::class)
)
sealed class CallStatus {

    abstract val status: String

    data class UnknownStatus(
        override val status: String
    ) : CallStatus()

    data class Pending(
        override val status: String = "pending"
    ) : CallStatus()

    data class NoAnswer(
        override val status: String = "no_answer"
    ) : CallStatus()

    data class Completed(
        override val status: String = "completed"
    ) : CallStatus()

    data class Busy(
        override val status: String = "busy"
    ) : CallStatus()

    /**
     * reason may be null and defaults to null.
     */
    data class Rejected(
        override val status: String = "rejected",
        val reason: String? = null
    ) : CallStatus()

    /**
     * The lists default to empty, while gatewayUrl, appId, startTime and endTime have no default
     * and must be supplied.
     */
    data class InProgress(
        override val status: String = "in_progress",
        override val gatewayUrl: String,
        override val appId: String,
        override val iceServers: List<IceServer> = listOf(),
        override val users: List<StreamUser> = listOf(),
        override val channels: List<StreamChannel> = listOf(),
        val startTime: Long,
        val endTime: Long
    ) : CallStatus(), StreamConfig
}
