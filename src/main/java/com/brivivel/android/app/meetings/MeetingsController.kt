/*
 * Runs one outgoing video meeting call from start to end. startCall saves the params, publishes
 * live-stream info and asks the meetings provider to start a sponsor or exhibitor call. It then
 * switches audio to communication mode and loops a calling sound. Status then arrives from the
 * provider's meetingUpdates flow, filtered to this callee, while a timer polls the server and the
 * duration and phone watchers can end the call. On InProgress the controller joins the conference
 * through the LanvoZo provider and watches its state until it disconnects. All collectors run in
 * this object's Main-dispatcher scope, so destroy must be called to cancel them and reset audio.
 */
package com.brivivel.android.app.meetings

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.core.app.NotificationCompat
import com.brivivel.android.app.R
import com.brivivel.android.app.activities.FullScreenActivity
import com.brivivel.android.app.dagger.annotations.AppId
import com.brivivel.android.app.dagger.annotations.EventId
import com.brivivel.android.app.data.reductor.CallInfo
import com.brivivel.android.app.data.reductor.isCallee
import com.brivivel.android.app.data.reductor.meta.LiveStreamInfo
import com.brivivel.android.app.fragments.quadanex.MeetingFragment
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.attendee.CallStatus
import com.brivivel.android.app.model.attendee.Persona
import com.brivivel.android.app.model.stream.StreamConfig
import com.brivivel.android.app.providers.datasets.LiveStreamProvider
import com.brivivel.android.app.providers.players.LanvoZoProvider
import com.brivivel.android.app.providers.players.MeetingsProvider
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat
import com.brivivel.android.app.ui.navigation.params.MeetingParams
import com.brivivel.lanvozo.ConferenceState
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own CoroutineScope, so every flow started with launchIn lives until destroy cancels
 * job.
 */
class MeetingsController(
    @EventId private val eventId: String?,
    @AppId private val appId: String,
    private val context: Context,
    private val lanvoZoProvider: LanvoZoProvider,
    private val meetingsProvider: MeetingsProvider,
    private val liveStreamProvider: LiveStreamProvider
) : CoroutineScope {

    /**
     * A plain Job, not a SupervisorJob, so an exception in one collector cancels the whole scope
     * and every other collector with it.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    var listener: MeetingControllerListener? = null

    /**
     * Set by startCall. onConferenceUpdated, createNotification and createFullscreenIntent throw
     * UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var meetingParams: MeetingParams
    private lateinit var liveMeetingInfo: LiveStreamInfo.Meeting
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Holds the running poll timer. It is null whenever no polling is active.
     */
    private var meetingStatusUpdater: Timer? = null

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val mobilePhoneWatcher = MobilePhoneWatcher(context)
    private val opponentWatcher = MeetingOpponentWatcher()
    private val callDurationManager = CallDurationManager(context)

    /**
     * The LanvoZo provider is initialized at most once here, and only if its state says it is not
     * yet initialized.
     */
    init {
        if (!lanvoZoProvider.lanvoZoState.isInitialized)
            lanvoZoProvider.initialize()
    }

    fun destroy() {
        // Any exception from querying the player is swallowed. Only a looping sound is stopped
        // here, because one-shot sounds release themselves on completion.
        mediaPlayer?.runCatching {
            if (isPlaying && isLooping) stopSound()
        }
        stopPollingForStatus()
        audioManager.mode = AudioManager.MODE_NORMAL
        callDurationManager.stopWatching()
        mobilePhoneWatcher.stopWatching()
        // After this, the scope is cancelled and later launchIn calls on this controller start
        // nothing.
        job.cancel()
    }

    fun startCall(params: MeetingParams) {
        meetingParams = params

        liveMeetingInfo = LiveStreamInfo.Meeting(params.callee, eventId)
        liveStreamProvider.updateLiveStreamInfo(liveMeetingInfo)

        // Clears any timer and duration watch left from an earlier call before starting a new one.
        stopPollingForStatus()
        callDurationManager.stopWatching()
        // If no persona of the callee matches the organization, nothing below runs. The
        // live-stream info above stays published.
        if (startCall(params.calleeOrganizationId, params.callee)) {
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            watchCallStatus(params.calleeOrganizationId, params.callee.id())

            playSound(R.raw.meeting_calling, true)

            // With no listener set, no fullscreen screen or foreground notification is requested.
            listener?.run {
                onEnterFullscreen(createFullscreenIntent())
                onForeground(true, createNotification())
            }
        }
    }

    /**
     * Returns true only when the callee's persona whose docId equals organizationId is a sponsor
     * or exhibitor persona. A matching persona of any other subtype gives false, and no call is
     * started.
     */
    private fun startCall(organizationId: String, attendee: Attendee): Boolean {
        return when (attendee.personas().find { it.docId == organizationId }) {
            null -> false
            is Persona.SponsorPersona -> true.also { meetingsProvider.startSponsorCall(organizationId, attendee) }
            is Persona.ExhibitorPersona -> true.also { meetingsProvider.startExhibitorCall(organizationId, attendee) }
            else -> false
        }
    }

    private fun watchCallStatus(organizationId: String, calleeId: String) {
        // The duration manager passes its own flag to endCall, while the phone watcher always ends
        // without the time-limit flag.
        callDurationManager.startWatching { endCall(it) }
        mobilePhoneWatcher.startWatching { endCall(false) }
        startPollingForStatus()
        // The filtered flow below is collected three separate times, once per concern, each as its
        // own coroutine.
        meetingsProvider.meetingUpdates()
            .filter { it.calleeInfo.isCallee(calleeId, organizationId) }
            .run {
                // distinctUntilChanged keeps a repeated, equal callInfo from re-running
                // onCallStatus. Null callInfo values are skipped.
                map { it.callInfo }.distinctUntilChanged()
                    .onEach { it?.run { onCallStatus(this) } }
                    .launchIn(this@MeetingsController)

                // Every non-null error ends the call through onCallError, even when the call was
                // already in progress.
                map { it.error }.filterNotNull()
                    .onEach { onCallError() }
                    .launchIn(this@MeetingsController)

                map { it.callSettings.loudSpeakerEnabled }.distinctUntilChanged()
                    .onEach { audioManager.isSpeakerphoneOn = it }
                    .launchIn(this@MeetingsController)
            }
    }

    /**
     * Called on each join in onCallInProgress, so each join adds one more collector of conference
     * state.
     */
    private fun watchConferenceState() {
        lanvoZoProvider.lanvoZoUpdates()
            .run {
                map { it.conferenceState }.distinctUntilChanged()
                    .onEach {
                        // States other than InConference and Disconnected are ignored.
                        when (it) {
                            is ConferenceState.InConference -> onConferenceUpdated(it)
                            is ConferenceState.Disconnected -> onDisconnectedFromConference()
                            else -> {}
                        }
                    }
                    .launchIn(this@MeetingsController)
            }
    }

    private fun stopPollingForStatus() {
        meetingStatusUpdater?.cancel()
        meetingStatusUpdater = null
    }

    private fun onConferenceUpdated(state: ConferenceState.InConference) {
        // While the callee is missing from the conference, status polling resumes and the opponent
        // watcher starts waiting. Once present, both stop and the speaker setting is applied
        // again.
        when (state.users.find { it.userId == meetingParams.callee.id() }) {
            null -> {
                startPollingForStatus()
                opponentWatcher.startWaiting()
            }
            else -> {
                stopPollingForStatus()
                opponentWatcher.stopWaiting()

                audioManager.isSpeakerphoneOn = meetingsProvider.getMeetingState().callSettings.loudSpeakerEnabled
            }
        }
    }

    private fun onDisconnectedFromConference() {
        // Ends the call with whichever callee the current meeting state holds, without the
        // time-limit flag.
        meetingsProvider.getMeetingState().calleeInfo?.callee?.let {
            meetingsProvider.endCallWith(it)
        }

        with(liveStreamProvider) {
            // Clears live info only while it still describes this meeting.
            if (isLive(liveMeetingInfo)) clearLiveStreamInfo()
        }
    }

    private fun onCallStatus(callInfo: CallInfo) {
        // Pending leaves the calling sound looping. Any status other than Pending, InProgress or
        // Completed is treated as declined.
        when (val status = callInfo.callStatus) {
            is CallStatus.Pending -> { }
            is CallStatus.InProgress -> onCallInProgress(callInfo.callId, status)
            is CallStatus.Completed -> onCallFinished()
            else -> {
                playSound(R.raw.meeting_declined, false)
                listener?.run {
                    onEnterFullscreen(createFullscreenIntent())
                }
                onCallFinished()
            }
        }
    }

    private fun onCallError() {
        playSound(R.raw.meeting_declined, false)
        listener?.run {
            onEnterFullscreen(createFullscreenIntent())
        }
        onCallFinished()
    }

    private fun onCallFinished() {
        stopPollingForStatus()
        audioManager.mode = AudioManager.MODE_NORMAL
        callDurationManager.stopWatching()
        mobilePhoneWatcher.stopWatching()
        lanvoZoProvider.leave()

        with(liveStreamProvider) {
            if (isLive(liveMeetingInfo)) clearLiveStreamInfo()
        }
        listener?.onCallEnded()
    }

    /**
     * The InProgress status itself serves as the stream config. If the current conference already
     * has this callId, a repeated update only checks for a lost opponent. Any other conference id,
     * or none, triggers a fresh join.
     */
    private fun onCallInProgress(callId: String, config: StreamConfig) {
        with(lanvoZoProvider) {
            when (lanvoZoState.conference?.conferenceId) {
                callId -> if (opponentWatcher.isOpponentLost()) endCall(false)
                else -> {
                    // Starting the accepted sound also stops and releases the looping calling
                    // sound.
                    playSound(R.raw.meeting_accepted, false)
                    stopPollingForStatus()
                    join(callId, config)

                    watchConferenceState()
                }
            }
        }
    }

    /**
     * Only asks the server to end the call and leaves the conference. Audio mode, watchers and the
     * listener are reset in onCallFinished or destroy.
     */
    private fun endCall(timeLimitReached: Boolean) {
        meetingsProvider.getMeetingState().calleeInfo?.callee?.run {
            meetingsProvider.endCallWith(this, timeLimitReached)
        }

        with(lanvoZoProvider) {
            leave()
        }

        with(liveStreamProvider) {
            if (isLive(liveMeetingInfo)) clearLiveStreamInfo()
        }
    }

    /**
     * Passed to the listener's onForeground. setDefaults(0) turns off default sound, vibration and
     * lights.
     */
    private fun createNotification() = NotificationCompat.Builder(context, "channel_video")
        .apply {
            setDefaults(0)
            setContentTitle(meetingParams.callee.safeName)
            setContentText(context.getString(R.string.tap_to_return_to_call))
            setSmallIcon(R.drawable.ic_statusbar_camera)

            val flags = PendingIntent.FLAG_UPDATE_CURRENT
            setContentIntent(
                PendingIntent.getActivity(context, 0, createFullscreenIntent(), flags)
            )

            // The End call action sends the CallDurationManager end broadcast with false as its
            // argument.
            addAction(
                0,
                context.getString(R.string.end_call),
                PendingIntent.getBroadcast(context, 0, CallDurationManager.createEndIntent(false), flags)
            )
        }.build()

    private fun createFullscreenIntent() = FullScreenActivity
        .intent(
            context,
            appId,
            eventId,
            ContentSwitcherCompat.asFragment(meetingParams, MeetingFragment::class.java)
        ).apply {
            // SINGLE_TOP with CLEAR_TOP reuses an existing FullScreenActivity instead of stacking
            // a new one.
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

    private fun playSound(soundId: Int, repeat: Boolean = false) {
        // Stopping first keeps at most one player alive. If create returns null, mediaPlayer stays
        // null and nothing plays.
        stopSound()
        mediaPlayer = MediaPlayer.create(context, soundId)?.apply {
            isLooping = repeat
            // A looping player never completes, so it is only released through stopSound.
            setOnCompletionListener { stopSound() }
            start()
        }
    }

    private fun stopSound() {
        mediaPlayer?.run {
            if (isPlaying) stop()
            release()
        }
        mediaPlayer = null
    }

    // Asks the server for the current call status every 3 seconds
    private fun startPollingForStatus() {
        meetingStatusUpdater?.cancel()
        // The first check runs at once, then every 3000 ms on the Timer's own thread, not the Main
        // dispatcher.
        meetingStatusUpdater = Timer().apply {
            schedule(
                object : TimerTask() {
                    override fun run() {
                        // Does nothing until the meeting state holds a callId.
                        meetingsProvider.getMeetingState().callInfo?.callId?.run {
                            meetingsProvider.checkCallStatus(this)
                        }
                    }
                },
                0,
                3000
            )
        }
    }
}
