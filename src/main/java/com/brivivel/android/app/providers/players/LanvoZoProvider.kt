/*
 * Builds a conference configuration from a stream config and the attendee held in the cursor
 * state, then hands it to the shared LanvoZoHelper, which performs joining, media toggles and
 * leaving. join silently returns unless the helper state is already initialized. Each conference
 * carries one presenter media id, derived from the call and attendee ids, plus one shared-screen
 * connection. rejoin reuses the conference stored in the helper's state instead of rebuilding it.
 */
package com.brivivel.android.app.providers.players

import android.content.Context
import com.brivivel.android.app.data.reductor.UserAttendee
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.stream.StreamChannel
import com.brivivel.android.app.model.stream.StreamConfig
import com.brivivel.android.app.model.stream.StreamUser
import com.brivivel.lanvozo.ConferenceMetadata
import com.brivivel.lanvozo.LanvoZoConference
import com.brivivel.lanvozo.LanvoZoError
import com.brivivel.lanvozo.LanvoZoEvent
import com.brivivel.lanvozo.LanvoZoHelper
import com.brivivel.lanvozo.LanvoZoIceServer
import com.brivivel.lanvozo.LanvoZoMedia
import com.brivivel.lanvozo.LanvoZoState
import com.yheriatovych.reductor.Cursor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

/**
 * These suffixes and the device id are joined into the media ids built below; changing them
 * changes the ids sent with every conference.
 */
private const val PRESENTER_CONNECTION_SUFFIX = "presentervideo"
private const val SHARED_SCREEN_CONNECTION_SUFFIX = "sharedscreen"
private const val SHARED_SCREEN_DEVICE_ID = "device-screen-sharing"

/**
 * Wraps the shared LanvoZo helper; state, errors and events come from its channels, so all
 * instances see the same conference.
 */
class LanvoZoProvider(
    private val context: Context,
    private val attendeeCursor: Cursor<UserAttendee.State>
) {

    fun initialize() {
        LanvoZoHelper.initialize(context)
    }

    val lanvoZoState: LanvoZoState
        get() = LanvoZoHelper.stateChannel.value

    fun lanvoZoUpdates(): Flow<LanvoZoState> = LanvoZoHelper.stateChannel.asFlow()

    fun lanvoZoErrors(): Flow<LanvoZoError> = LanvoZoHelper.errorsChannel.asFlow()

    fun lanvoZoEvents(): Flow<LanvoZoEvent> = LanvoZoHelper.eventsChannel.asFlow()

    fun join(callId: String, streamConfig: StreamConfig) {
        // Three guards return without joining or reporting anything: no media user in the config,
        // no attendee in the cursor state, or an uninitialized helper.
        val userMedia = streamConfig.users.firstOrNull { it is StreamUser.Media } ?: return
        val attendee = attendeeCursor.state.attendee() ?: return

        val state = lanvoZoState
        if (state.isInitialized.not()) return

        val conferenceMetadata = generateMetadata(callId, attendee)
        val mediaConnections = generateMediaConnections(callId)
        // ICE servers are mapped one to one; the channel is the id of the first QuadaNexChannel,
        // or an empty string when the config has none.
        val incomingConferenceConfig = LanvoZoConference(
            conferenceId = callId,
            conferenceMetadata = conferenceMetadata,
            mediaConnections = mediaConnections,
            gatewayUrl = streamConfig.gatewayUrl,
            appId = streamConfig.appId,
            deviceId = userMedia.deviceId,
            userId = userMedia.userId,
            token = userMedia.registerToken,
            servers = streamConfig.iceServers
                .map { stream ->
                    LanvoZoIceServer.create(stream.url, stream.user, stream.password)
                },
            channel = streamConfig.channels
                .firstOrNull { it is StreamChannel.QuadaNexChannel }
                ?.id.orEmpty()
        )

        LanvoZoHelper.join(incomingConferenceConfig)
    }

    fun setMicrophone(enabled: Boolean) {
        LanvoZoHelper.setMicrophone(enabled)
    }

    fun setCamera(enabled: Boolean) {
        LanvoZoHelper.setCamera(enabled)
    }

    fun setSound(enabled: Boolean) {
        LanvoZoHelper.setSound(enabled)
    }

    fun leave() {
        LanvoZoHelper.leave()
    }

    fun requestLeave() {
        LanvoZoHelper.requestLeave()
    }

    fun resolveError() {
        LanvoZoHelper.clearError()
    }

    fun resolveEvent() {
        LanvoZoHelper.clearEvent()
    }

    fun rejoin() {
        // Does nothing when the state holds no conference; otherwise it joins again with the
        // stored config, skipping the attendee and initialization checks that join performs.
        lanvoZoState
            .conference
            ?.let { LanvoZoHelper.join(it) }
    }

    /**
     * Example: call c1 and attendee a7 give mediaId c1-a7-presentervideo, with clientTag a7 and
     * clientName the attendee's safeName.
     */
    private fun generateMetadata(conferenceId: String, attendee: Attendee): ConferenceMetadata {
        return ConferenceMetadata(
            clientTag = attendee.id(),
            clientName = attendee.safeName,
            mediaId = "$conferenceId-${attendee.id()}-$PRESENTER_CONNECTION_SUFFIX"
        )
    }

    /**
     * Always returns exactly one shared-screen entry, e.g. mediaId c1-sharedscreen with the fixed
     * screen-sharing device id.
     */
    private fun generateMediaConnections(conferenceId: String): List<LanvoZoMedia> {
        val list = mutableListOf<LanvoZoMedia>()
        list += LanvoZoMedia.SharedScreen(
            mediaId = "$conferenceId-$SHARED_SCREEN_CONNECTION_SUFFIX",
            deviceId = SHARED_SCREEN_DEVICE_ID
        )
        return list
    }
}
