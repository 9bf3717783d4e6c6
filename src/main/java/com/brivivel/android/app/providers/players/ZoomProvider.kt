/*
 * Wraps the ZoomHelper singleton for the app. initialize fetches a Zoom token through the stream
 * API and hands ZoomHelper a notification provider built from the live-stream cursor. Zoom state,
 * meeting events and errors are read from ZoomHelper's channels, either as current values or as
 * flows, and the resolve methods clear them. Meeting controls forward to ZoomHelper or its
 * meetingController, doing nothing while the controller is null, and the microphone and camera
 * toggles first check the runtime permission.
 */
package com.brivivel.android.app.providers.players

import android.Manifest
import android.content.Context
import com.brivivel.android.app.data.reductor.meta.LiveStreamState
import com.brivivel.android.app.providers.retroapi.RpcApi
import com.brivivel.android.app.providers.retroapi.api.StreamApi
import com.brivivel.android.app.utils.await
import com.brivivel.android.app.utils.permissions.hasPermission
import com.brivivel.android.app.utils.stream.zoom.ZoomNotificationProvider
import com.brivivel.zoom.ZoomHelper
import com.brivivel.zoom.ZoomHelperError
import com.brivivel.zoom.ZoomMeeting
import com.brivivel.zoom.ZoomMeetingEvent
import com.brivivel.zoom.ZoomState
import com.yheriatovych.reductor.Cursor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import timber.log.Timber

class ZoomProvider(
        private val context: Context,
        private val liveStreamCursor: Cursor<LiveStreamState>,
        rpcApi: RpcApi
) {

    /**
     * The RpcApi instance is used directly as the StreamApi, so it must implement that interface.
     */
    private val streamApi: StreamApi = rpcApi

    suspend fun initialize() {
        // Any error left from an earlier attempt is cleared before initializing again.
        resolveError()

        // A failed token request is logged and Zoom is initialized without a token
        val token = try {
            streamApi.fetchZoomToken().await()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it ends the coroutine instead of being logged as a token
            // failure.
            throw e
        } catch (e: Throwable) {
            Timber.w(e, "Unable to receive Zoom JWT Token")
            null
        }

        ZoomHelper.initialize(
                context,
                ZoomNotificationProvider(context, liveStreamCursor)
        ) {
            // Supplies the fetched token, or null when the fetch failed.
            token?.token
        }
    }

    /**
     * True only when the current value in the error channel is None.
     */
    fun errorsResolved() = ZoomHelper.errorsChannel.value is ZoomHelperError.None

    fun zoomUpdatesFlow(): Flow<ZoomState> = ZoomHelper.stateChannel.asFlow()

    val zoomState: ZoomState
        get() = ZoomHelper.stateChannel.value

    fun zoomMeetingEventsFlow(): Flow<ZoomMeetingEvent> = ZoomHelper.eventsChannel.asFlow()
            .filter { it !is ZoomMeetingEvent.None }

    fun zoomErrorsFlow(): Flow<ZoomHelperError> = ZoomHelper.errorsChannel.asFlow()

    fun resolveError() {
        ZoomHelper.clearError()
    }

    fun resolveEvent() {
        ZoomHelper.clearEvent()
    }

    fun join(meeting: ZoomMeeting) {
        ZoomHelper.join(meeting)
    }

    fun pauseMicAndCamera() {
        ZoomHelper.pauseMeeting()
    }

    fun resumeMicAndCamera() {
        ZoomHelper.resumeMeeting()
    }

    fun resolveUserDataError(meeting: ZoomMeeting) {
        ZoomHelper.resolveUserDataError(meeting)
    }

    fun setSpeakers(enabled: Boolean) {
        ZoomHelper.meetingController?.setSpeakers(enabled)
    }

    fun setMicrophone(enabled: Boolean) {
        // Without RECORD_AUDIO the requested value is not applied or remembered; only the
        // permission request is made, so the caller must toggle again after it is granted.
        if (context.hasPermission(Manifest.permission.RECORD_AUDIO)) {
            ZoomHelper.meetingController?.setMicrophone(enabled)
        } else {
            ZoomHelper.requestSystemPermission(Manifest.permission.RECORD_AUDIO)
        }
    }

    fun setDeviceRotation(rotation: Int) {
        ZoomHelper.meetingController?.setVideoRotation(rotation)
    }

    fun setCamera(enabled: Boolean) {
        // Same rule as the microphone, using the CAMERA permission.
        if (context.hasPermission(Manifest.permission.CAMERA)) {
            ZoomHelper.meetingController?.setVideo(enabled)
        } else {
            ZoomHelper.requestSystemPermission(Manifest.permission.CAMERA)
        }
    }

    fun requestLeave() {
        ZoomHelper.requestLeave()
    }

    fun joinBreakout() {
        ZoomHelper.meetingController?.joinBreakoutRoom()
    }

    fun leaveBreakout() {
        ZoomHelper.meetingController?.leaveBreakoutRoom()
    }

    fun leave() {
        ZoomHelper.leaveMeeting()
    }

    fun openQA() {
        ZoomHelper.nativeComponents.openQA(context)
    }

    fun openChat() {
        ZoomHelper.nativeComponents.openChat(context)
    }
}
