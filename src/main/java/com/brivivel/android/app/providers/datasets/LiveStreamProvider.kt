/*
 * Tracks the app's single current live stream, either a virtual session or a meeting, which is
 * held in a reductor store. Queries read liveStreamCursor's state on every call, and changes are
 * made only by dispatching actions. Stopping a stream picks the player or meeting service that
 * backs the current stream type. createVirtualSessionInfo resolves a session from the app config
 * cursor so it can then be stored with updateLiveStreamInfo.
 */
package com.brivivel.android.app.providers.datasets

import com.brivivel.android.app.data.reductor.AppConfigs
import com.brivivel.android.app.data.reductor.meta.LiveStreamAction
import com.brivivel.android.app.data.reductor.meta.LiveStreamAction.Clear
import com.brivivel.android.app.data.reductor.meta.LiveStreamAction.UpdateFloatingState
import com.brivivel.android.app.data.reductor.meta.LiveStreamAction.UpdateInfo
import com.brivivel.android.app.data.reductor.meta.LiveStreamInfo
import com.brivivel.android.app.data.reductor.meta.LiveStreamInfo.VirtualSession
import com.brivivel.android.app.data.reductor.meta.LiveStreamState
import com.brivivel.android.app.data.reductor.meta.getStream
import com.brivivel.android.app.data.reductor.meta.isForEvent
import com.brivivel.android.app.data.reductor.meta.PlayerType
import com.brivivel.android.app.floatingwindow.FloatingState
import com.brivivel.android.app.floatingwindow.FloatingWindowManager
import com.brivivel.android.app.meetings.MeetingServiceManager
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.config.EventConfigDetails
import com.brivivel.android.app.model.config.scheduleFeatures
import com.brivivel.android.app.model.features.guide.allSessions
import com.brivivel.android.app.model.features.items.BrivivelStream
import com.brivivel.android.app.model.features.items.RtmpStream
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.features.items.WebStream
import com.brivivel.android.app.model.features.items.ZoomStream
import com.brivivel.android.app.providers.players.HLSPlayerProvider
import com.brivivel.android.app.providers.players.WebPlayerProvider
import com.brivivel.android.app.providers.players.ZoomProvider
import com.yheriatovych.reductor.Cursor
import com.yheriatovych.reductor.Dispatcher

class LiveStreamProvider(
    private val dispatcher: Dispatcher,
    private val liveStreamCursor: Cursor<LiveStreamState>,
    private val appConfigsCursor: Cursor<AppConfigs.State>,
    private val zoomProvider: ZoomProvider,
    private val hlsPlayerProvider: HLSPlayerProvider,
    private val webPlayerProvider: WebPlayerProvider,
    private val floatingWindowManager: FloatingWindowManager,
    private val meetingServiceManager: MeetingServiceManager
) {

    /**
     * Read from the cursor on each access and never cached, so it reflects the most recently
     * dispatched action.
     */
    val liveStreamState: LiveStreamState
        get() = liveStreamCursor.state

    fun saveFloatingState(state: FloatingState) {
        dispatcher.dispatch(UpdateFloatingState(state))
    }

    fun isLiveStreamInProgress(eventId: String) = liveStreamState.streamInfo.isForEvent(eventId)

    /**
     * Only a Meeting carries a callee, so a virtual session or None gives null.
     */
    fun getCurrentMeetingOpponent(): Attendee? = when (val streamInfo = liveStreamState.streamInfo) {
        is LiveStreamInfo.Meeting -> streamInfo.callee
        else -> null
    }

    /**
     * Matches only when both infos are the same kind: sessions by session id, meetings by callee
     * id. None, or a session compared with a meeting, gives false.
     */
    fun isLive(streamInfo: LiveStreamInfo): Boolean {
        return when (val currentStreamInfo = liveStreamState.streamInfo) {
            is VirtualSession -> {
                when (streamInfo) {
                    is VirtualSession -> currentStreamInfo.session.id() == streamInfo.session.id()
                    else -> false
                }
            }
            is LiveStreamInfo.Meeting -> when (streamInfo) {
                is LiveStreamInfo.Meeting -> currentStreamInfo.callee.id() == streamInfo.callee.id()
                else -> false
            }
            else -> false
        }
    }

    /**
     * Order matters: stopLiveStream finds the player from the stored stream info, so clearing
     * first would leave the player running.
     */
    fun stopAndClear() {
        floatingWindowManager.stopService()
        stopLiveStream()
        clearLiveStreamInfo()
    }

    private fun stopVirtualSession(vSessionInfo: VirtualSession) {
        val session = vSessionInfo.getStream()
        // BrivivelStream and RtmpStream both play through the HLS player. Any other stream type
        // falls through without stopping anything.
        when (session) {
            is BrivivelStream -> hlsPlayerProvider.stopStream()
            is ZoomStream -> zoomProvider.leave()
            is WebStream -> webPlayerProvider.leave()
            is RtmpStream -> hlsPlayerProvider.stopStream()
            else -> {}
        }
    }

    fun stopLiveStream() {
        // Stopping a meeting calls meetingServiceManager.stop(true); None does nothing.
        when (val streamInfo = liveStreamState.streamInfo) {
            is VirtualSession -> stopVirtualSession(streamInfo)
            is LiveStreamInfo.Meeting -> meetingServiceManager.stop(true)
            else -> {}
        }
    }

    fun updateLiveStreamInfo(streamInfo: LiveStreamInfo) {
        dispatcher.dispatch(UpdateInfo(streamInfo))
    }

    fun clearLiveStreamInfo() {
        dispatcher.dispatch(Clear)
    }

    /**
     * Only the session id of this wrapper is compared with the current stream, so the event id and
     * name it lacks don't change the result.
     */
    fun isAbleToMakeLive(session: Session): Boolean {
        return isAbleToMakeLive(VirtualSession(session))
    }

    fun createVirtualSessionInfo(
        eventId: String?,
        scheduleId: String?,
        sessionId: String?
    ): VirtualSession? {
        // Returns null when there is no app config, no config data, or no matching session.
        // eventName stays null unless the config is an EventConfigDetails. The sequence is lazy,
        // so the search stops at the first session whose id equals sessionId.
        return appConfigsCursor.state.appConfig()
            ?.data()
            ?.let { config ->
                val eventName = (config as? EventConfigDetails)?.card()?.name()

                // A null scheduleId means every schedule is searched
                config.scheduleFeatures()
                    .asSequence()
                    .filter { scheduleId == null || it.id() == scheduleId }
                    .flatMap { it.allSessions() }
                    .firstOrNull { it.id() == sessionId }
                    ?.let { session -> VirtualSession(session, eventId, eventName, config.eventIcon) }
            }
    }

    /**
     * Decides whether streamInfo may become the live stream. With nothing live the answer is true,
     * and while a meeting is live it is false. With a session live, the same session is allowed. A
     * different session is refused while the current one is DETACHED or is a ZoomStream. For
     * example, a playing Zoom session A blocks session B, but asking for A again returns true.
     */
    fun isAbleToMakeLive(streamInfo: LiveStreamInfo): Boolean {
        return when (val currentStreamInfo = liveStreamState.streamInfo) {
            is VirtualSession -> {
                when {
                    isLive(streamInfo) -> true
                    currentStreamInfo.playerType == PlayerType.DETACHED -> false
                    currentStreamInfo.getStream() is ZoomStream -> false
                    else -> true
                }
            }
            is LiveStreamInfo.Meeting -> false
            is LiveStreamInfo.None -> true
        }
    }

}
