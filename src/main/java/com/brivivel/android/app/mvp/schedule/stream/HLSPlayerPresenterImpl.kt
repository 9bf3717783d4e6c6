/*
 * Plays a session's HLS video and reports player actions to analytics through KeenHelper, choosing
 * between a loaded recording and a live stream. A caller sets the session id first. checkRecording
 * may then load recording info, and start plays that recording or polls the live stream status
 * every five seconds until it is active or stopped. Once playback begins, watchPlayerState
 * collects the player's state, error and event flows and forwards them to the view. For live
 * streams a Timer refreshes the viewer count every 30 seconds while playing, and pausing or
 * detaching the view cancels it.
 */
package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.android.app.analytics.keen.KeenHelper
import com.brivivel.android.app.model.stream.HLSStreamStatus
import com.brivivel.android.app.model.stream.StreamRecording
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.AppConfigsProvider
import com.brivivel.android.app.providers.datasets.AttendeesProvider
import com.brivivel.android.app.providers.players.HLSPlayerProvider
import com.brivivel.android.app.utils.await
import com.brivivel.player.StreamError
import com.brivivel.player.StreamEvent
import com.brivivel.player.StreamPlaybackState
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import timber.log.Timber

class HLSPlayerPresenterImpl(
    private var appConfigsProvider: AppConfigsProvider,
    private val hlsPlayerProvider: HLSPlayerProvider,
    private val attendeesProvider: AttendeesProvider,
    private val keenHelper: KeenHelper
) : BasePresenterKt<HLSPlayerPresenter.View>(), HLSPlayerPresenter {

    /**
     * Must be set through setSessionId before start or checkRecording; while it is null, those
     * calls report the stream or recording unavailable, and watchPlayerState lets updates of any
     * stream through.
     */
    private var sessionId: String? = null
    /**
     * Filled by checkRecoding and not cleared here, so once a recording is found every later start
     * plays it instead of the live stream.
     */
    private var recording: StreamRecording? = null
    /**
     * Non-null only while viewer-count polling runs; checkViewersCount reads it to drop counts
     * that arrive after cancellation.
     */
    private var liveUpdateTimer: Timer? = null
    /**
     * Set by onAutoJoin and not reset, so checkStreamStatus then skips its own play report because
     * autoplay was already reported.
     */
    private var isAutoJoined = false
    /**
     * Set by stop and cleared by start; while it is set, resolveEvent does not report a video end.
     */
    private var isVideoDetached = false

    override fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }

    override fun detachView() {
        // Stops viewer polling before the base class detaches the view, so the timer does not keep
        // firing for a detached view.
        cancelViewersCountCheck()
        super.detachView()
    }

    override fun onAutoJoin() {
        isAutoJoined = true
        keenHelper.reportSessionVideoAutoplay(
            getKeenTargetId(), KEEN_TARGET_TYPE, sessionId, "schedule-session"
        )
    }

    /**
     * The position arrives in milliseconds and is reported in whole seconds, e.g. 90500 becomes
     * 90.
     */
    override fun setMute(mute: Boolean, time: Long) {
        hlsPlayerProvider.setMute(mute)
        keenHelper.reportSessionVideoMuteChanged(
            mute,
            getKeenTargetId(),
            KEEN_TARGET_TYPE,
            sessionId,
            "schedule-session",
            TimeUnit.MILLISECONDS.toSeconds(time)
        )
    }

    override fun resolveError() {
        hlsPlayerProvider.resolveError()
    }

    override fun resolveEvent() {
        hlsPlayerProvider.resolveEvent()
        if (!isVideoDetached) {
            keenHelper.reportSessionVideoEnd(
                getKeenTargetId(), KEEN_TARGET_TYPE, sessionId, "schedule-session"
            )
        }
    }

    override fun connect() {
        // Any state other than IDLE or STOPPED means the player is already running, so the view
        // attaches to it without starting anything new.
        if (hlsPlayerProvider.state.playbackState != StreamPlaybackState.IDLE &&
            hlsPlayerProvider.state.playbackState != StreamPlaybackState.STOPPED) {
            view?.onStreamStarted()
            watchPlayerState()
        } else {
            view?.onStreamUnavailable()
        }
    }

    override fun checkRecording() {
        launch {
            // Without a session id there is nothing to look up, so the recording is reported
            // unavailable.
            val sessionId = sessionId ?: run {
                view?.onRecordingUnavailable()
                return@launch
            }

            checkRecoding(sessionId)
        }
    }

    override fun start() {
        isVideoDetached = false
        launch {
            val sessionId = sessionId ?: run {
                view?.onStreamUnavailable()
                return@launch
            }

            // Copied to a local so the smart cast to non-null holds inside the branch.
            val recording = recording

            if (recording != null) {
                val recordingUrl = recording.recordingUrl
                hlsPlayerProvider.startRecording(sessionId, recordingUrl)
                view?.onStreamStarted()
                watchPlayerState()
                keenHelper.reportSessionVideoAutoplay(
                    getKeenTargetId(), KEEN_TARGET_TYPE, this@HLSPlayerPresenterImpl.sessionId, "schedule-session"
                )
            } else {
                checkStreamStatus(sessionId)
            }
        }
    }

    override fun play(time: Long) {
        hlsPlayerProvider.play()
        keenHelper.reportSessionVideoPlay(
            getKeenTargetId(),
            KEEN_TARGET_TYPE,
            sessionId,
            "schedule-session",
            TimeUnit.MILLISECONDS.toSeconds(time)
        )
    }

    override fun pause(time: Long) {
        hlsPlayerProvider.pause()
        // Pausing may leave the player STOPPED; in that case no pause is reported.
        if (hlsPlayerProvider.state.playbackState != StreamPlaybackState.STOPPED) {
            keenHelper.reportSessionVideoPause(
                getKeenTargetId(), KEEN_TARGET_TYPE, sessionId, "schedule-session", TimeUnit.MILLISECONDS.toSeconds(time)
            )
        }
    }

    /**
     * Both positions are truncated to seconds, e.g. 61999 ms becomes 61.
     */
    override fun seekTo(fromPosition: Long, toPosition: Long) {
        hlsPlayerProvider.seekTo(toPosition)
        keenHelper.reportSessionVideoSeek(
            getKeenTargetId(),
            KEEN_TARGET_TYPE,
            sessionId,
            "schedule-session",
            TimeUnit.MILLISECONDS.toSeconds(fromPosition),
            TimeUnit.MILLISECONDS.toSeconds(toPosition)
        )
    }

    override fun stop(time: Long) {
        // stopStream is skipped when the player has already stopped, but the abort is still
        // reported.
        if (hlsPlayerProvider.state.playbackState != StreamPlaybackState.STOPPED) {
            hlsPlayerProvider.stopStream()
        }
        isVideoDetached = true
        keenHelper.reportSessionVideoAbort(
            getKeenTargetId(),
            KEEN_TARGET_TYPE,
            sessionId,
            "schedule-session",
            TimeUnit.MILLISECONDS.toSeconds(time)
        )
    }

    private fun getKeenTargetId(): String {
        // A loaded recording's video id takes precedence; otherwise the session id is used, or an
        // empty string when neither exists.
        return recording?.videoId ?: sessionId.orEmpty()
    }

    private fun cancelViewersCountCheck() {
        // Clearing the reference lets startLiveStateTimer create a fresh Timer on the next PLAYING
        // update.
        liveUpdateTimer?.cancel()
        liveUpdateTimer = null
    }

    private fun startLiveStateTimer() {
        val streamInfo = hlsPlayerProvider.state.streamInfo ?: return

        // Blocks the calling thread until the view call returns; this method runs from the flow's
        // onStart and from each PLAYING update.
        runBlocking {
            view?.onHappeningNow(streamInfo.isLive)
        }

        // The null check keeps repeated PLAYING updates from creating extra timers, and non-live
        // streams get no viewer polling.
        if (liveUpdateTimer == null && streamInfo.isLive) {
            val timer = Timer()
            // The first run is immediate (delay 0), then it repeats every 30000 ms.
            timer.schedule(
                object : TimerTask() {
                    // Runs on the Timer's own thread; checkViewersCount launches a coroutine for
                    // the request.
                    override fun run() = checkViewersCount(streamInfo.id)
                },
                0,
                30 * 1000
            )
            liveUpdateTimer = timer
        }
    }

    private suspend fun checkStreamStatus(sessionId: String) {
        val status = hlsPlayerProvider.getHLSStreamStatus(sessionId)
        Timber.d("Session [$sessionId] stream status is $status")

        when (status) {
            is HLSStreamStatus.Active -> {
                hlsPlayerProvider.startLiveStream(sessionId, status.streamUrl)
                view?.onStreamStarted()
                watchPlayerState()
                // When onAutoJoin has already reported autoplay, no play event at position 0 is
                // added.
                if (!isAutoJoined) {
                    keenHelper.reportSessionVideoPlay(
                        getKeenTargetId(), KEEN_TARGET_TYPE, sessionId, "schedule-session", 0
                    )
                }
            }

            is HLSStreamStatus.Stopped -> {
                view?.onStreamUnavailable()
            }

            else -> {
                // Stream is not ready yet: poll its status again after a pause
                delay(5000)
                // Each retry is a recursive suspend call, so polling lasts until the status turns
                // Active or Stopped or the coroutine is cancelled.
                checkStreamStatus(sessionId)
            }
        }
    }

    private fun watchPlayerState() {
        // Cancels the children of this presenter's Job, so collectors from an earlier call do not
        // keep running next to the new ones.
        coroutineContext[Job]?.cancelChildren()

        // Updates whose stream id differs from the session are dropped, and with no session id
        // every update passes. onStart runs startLiveStateTimer once when collection begins,
        // before any update arrives.
        val flow = hlsPlayerProvider.streamPlayerUpdates()
            .filter { it.streamInfo?.id == sessionId || sessionId == null }
            .onStart {
                startLiveStateTimer()
            }

        launchWithView(flow) {
            when (it.playbackState) {
                StreamPlaybackState.PLAYING -> run {
                    startLiveStateTimer()
                    onPlaying(true, it.audioMuted)
                }
                // A pause stops viewer-count polling; playing again restarts the timer in the
                // PLAYING branch.
                StreamPlaybackState.PAUSED -> run {
                    cancelViewersCountCheck()
                    onStreamStopped()
                }
                StreamPlaybackState.BUFFERING -> onStreamBuffering()
                StreamPlaybackState.IDLE -> onPlaying(false, it.audioMuted)
                // STOPPED updates leave the view unchanged here.
                StreamPlaybackState.STOPPED -> Unit
            }
        }

        // Null errors and StreamError.None values are filtered out, so the view receives only
        // actual errors; events below are filtered the same way.
        launchWithView(
            hlsPlayerProvider.streamPlayerErrors()
                .filterNotNull()
                .filter { it !is StreamError.None },
            OnStreamErrorAction
        )

        launchWithView(
            hlsPlayerProvider.streamPlayerEvents()
                .filterNotNull()
                .filter { it !is StreamEvent.None },
            OnStreamEventAction
        )
    }

    private suspend fun checkRecoding(sessionId: String) {
        val recording = hlsPlayerProvider.getRecordingInfo(sessionId)
        // A null result from getRecordingInfo means the session has no recording, and any earlier
        // recording field stays as it was.
        if (recording == null) {
            view?.onRecordingUnavailable()
        } else {
            this.recording = recording
            view?.onRecordingAvailable(recording.previewUrl)
        }
    }

    private fun checkViewersCount(id: String) {
        launch {
            // Any failure of the attendee request counts as 0 viewers instead of failing the
            // coroutine.
            val viewers = try {
                attendeesProvider.sessionAttendeesCount(
                    id
                ).await()
            } catch (t: Throwable) { 0 }

            // The timer may have been cancelled while the request was in flight; in that case the
            // count is not shown.
            if (liveUpdateTimer != null) {
                view?.onViewers(viewers)
            }
        }
    }

    companion object {
        private const val KEEN_TARGET_TYPE = "brivivel"
    }
}
