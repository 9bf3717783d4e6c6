/*
 * Declares the broadcast and recording RPCs: the HLS stream status and recording lookups each take
 * a session id string, while fetchZoomToken takes no parameters and returns a Zoom JWT token.
 */
package com.brivivel.android.app.providers.retroapi.api

import com.brivivel.android.app.model.stream.HLSStream
import com.brivivel.android.app.model.stream.StreamRecording
import com.brivivel.android.app.model.stream.ZoomJWTToken
import com.brivivel.android.app.providers.retroapi.RPC

import io.reactivex.rxjava3.core.Single

interface StreamApi {

    @RPC("broadcast.getAttendeeStream")
    fun getHLSStreamStatus(sessionId: String): Single<HLSStream>

    @RPC("settings.fetchZoomToken")
    fun fetchZoomToken(): Single<ZoomJWTToken>

    @RPC("vod.fetchScheduleSessionRecording")
    fun getStreamRecording(sessionId: String): Single<StreamRecording>
}
