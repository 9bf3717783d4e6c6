/*
 * Keeps one ZoomState snapshot current from Zoom SDK callbacks, and forwards errors and meeting
 * events to their own broadcast channels. Each on* callback launches a coroutine on the main
 * dispatcher. The coroutine reads the conflated stateChannel value, builds a copy with fresh data
 * from the SDK's in-meeting service or ZoomHelper's meeting controller, and offers it back.
 * onStatus maps SDK meeting statuses to ZoomMeetingState and also refreshes the notification. The
 * joinAfterLeave flag lets onJoinWebinar and onMeeting schedule a rejoin that onStatus performs,
 * and meetingResumeState carries media states from onPause to onResume.
 */
package com.brivivel.zoom

import com.zipow.videobox.confapp.ConfMgr
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.meeting.ShareSessionController
import us.zoom.sdk.InMeetingService
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomSDK
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

/**
 * stateChannel must already hold a value before any callback arrives, because every update starts
 * by reading stateChannel.value, which a ConflatedBroadcastChannel without a value refuses to
 * return.
 */
class ZoomStateManager(
    private val stateChannel: ConflatedBroadcastChannel<ZoomState>,
    private val eventChannel: BroadcastChannel<ZoomMeetingEvent>,
    private val errorsChannel: BroadcastChannel<ZoomHelperError>
) : CoroutineScope {

    /**
     * Every update coroutine is a child of this job, so cancelRunningUpdates stops all pending
     * updates; later launches on this scope still run.
     */
    private val job = Job()
    /**
     * Set only by the first onPause and cleared by onResume, cancelRunningUpdates or
     * clearResumeState; a non-null value means the media states of that paused meeting are waiting
     * to be restored.
     */
    private var meetingResumeState: MeetingResumeState? = null
    private val zoomSDK: ZoomSDK = ZoomSDK.c()
    /**
     * Set by onJoinWebinar or onMeeting and consumed by onStatus. While it is true, an IDLE status
     * is reported as Reconnecting, and that status then triggers the join.
     */
    private val joinAfterLeave = AtomicBoolean()
    private val statusUpdates = Mutex()

    /**
     * Every launched body starts on the main thread, so updates that read stateChannel.value and
     * offer a copy without suspending cannot interleave with one another.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Besides stopping pending updates, this drops any stored pause state, so a later onResume
     * restores nothing.
     */
    fun cancelRunningUpdates() {
        job.cancelChildren()
        meetingResumeState = null
    }

    fun clearResumeState() {
        meetingResumeState = null
    }

    fun onActiveSpeaker(userId: Long) {
        launch {
            // When the meeting is not InMeeting, the unchanged state is re-offered. When
            // withInMeetingService yields null because zoomSDK.j() is false, the old InMeeting
            // value is kept.
            val state = stateChannel.value
            val meetingState = state.meetingState
            val updatedState =
                if (meetingState is ZoomMeetingState.InMeeting) {
                    state.copy(meetingState = withInMeetingService {
                        meetingState.copy(activeUserId = userId)
                    } ?: meetingState)
                } else state
            stateChannel.offer(updatedState)
        }
    }

    fun onAudio() {
        launch {
            val state = stateChannel.value
            val meetingState = state.meetingState
            val updatedState =
                if (meetingState is ZoomMeetingState.InMeeting) {
                    state.copy(meetingState = withInMeetingService {
                        meetingState.copy(
                            audioState = withController { controller -> controller.audioState() }
                                ?: meetingState.audioState
                        )
                    } ?: meetingState)
                } else state
            stateChannel.offer(updatedState)
        }
    }

    fun onError(error: ZoomHelperError) {
        launch {
            errorsChannel.offer(error)
        }
    }

    fun onEvent(event: ZoomMeetingEvent) {
        launch {
            eventChannel.offer(event)
        }
    }

    fun onInitialized() {
        launch {
            val state = stateChannel.value
            stateChannel.offer(state.copy(isSDKInitialized = true))
        }
    }

    /**
     * If switching the UI mode succeeds, the meeting is left with the rejoin flag set. The IDLE
     * status that follows then becomes Reconnecting and rejoins state.meeting. If switching fails,
     * a MeetingUserDataMissing error is emitted instead.
     */
    fun onJoinWebinar(emailHandler: ZoomEmailHandlerImpl) {
        if (ZoomCustomUIHealer.switchUIModeForWebinar()) {
            joinAfterLeave.set(true)

            ZoomHelper.leaveMeeting()
        } else {
            onError(ZoomHelperError.MeetingUserDataMissing(emailHandler))
        }
    }

    fun onMeeting(meeting: ZoomMeeting) {
        launch {
            val state = stateChannel.value
            // Example: a meeting is running and a different one arrives. The flag is set and the
            // new meeting is stored, so when the running one ends with IDLE, onStatus joins the
            // newly stored meeting.
            if (state.isOtherMeetingRunning(meeting)) joinAfterLeave.set(true)
            stateChannel.offer(state.copy(meeting = meeting))
        }
    }

    fun onParticipants() {
        launch {
            val state = stateChannel.value
            val meetingState = state.meetingState
            val updatedState =
                if (meetingState is ZoomMeetingState.InMeeting && zoomSDK.j()) {
                    val controller = zoomSDK.b()
                    state.copy(meetingState = meetingState.copy(
                        participantsCount = controller.i(),
                        participants = controller.b() ?: emptyList()
                    ))
                } else state
            stateChannel.offer(updatedState)
        }
    }

    fun onPause(meetingId: Long) {
        launch {
            withController { controller ->
                if (meetingResumeState == null) {
                    controller.storeMediaState { audio, video ->
                        meetingResumeState = MeetingResumeState(
                            meetingId = meetingId,
                            microphoneEnabled = audio,
                            cameraEnabled = video
                        )
                    }

                    controller.setMicrophone(false)
                    controller.setVideo(false)
                }
            }
        }
    }

    fun onResume(meetingId: Long) {
        launch {
            withController { controller ->
                meetingResumeState?.let {
                    if (it.meetingId == meetingId) {
                        if (it.microphoneEnabled) controller.setMicrophone(true)
                        if (it.cameraEnabled) controller.setVideo(true)
                    }
                }

                clearResumeState()
            }
        }
    }

    fun onRoom(room: ZoomRoom) {
        launch {
            stateChannel.offer(stateChannel.value.copy(room = room))
        }
    }

    fun onSharing(userId: Long) {
        launch {
            val state = stateChannel.value
            val meetingState = state.meetingState
            val updatedState =
                if (meetingState is ZoomMeetingState.InMeeting && zoomSDK.j()) {
                    val controller = zoomSDK.b()
                    state.copy(meetingState = meetingState.copy(
                        sharingUserId = obtainSharingUserId(controller),
                        activeUserId = if (controller.g()) -1L else userId
                    ))
                } else state
            stateChannel.offer(updatedState)
        }
    }

    fun onStatus(status: MeetingStatus) {
        // Status updates run one at a time, in the order the SDK reported them (the mutex is fair):
        // each reads the state the one before offered, so a slow notification update cannot let an
        // earlier status overwrite a later one.
        launch {
            statusUpdates.withLock {
                val state = stateChannel.value

                val meetingState = obtainMeetingState(state, status)

                val updatedState = if (meetingState is ZoomMeetingState.Reconnecting) {
                    // If we're transitioning to a reconnection, check if a join was scheduled after leaving
                    if (joinAfterLeave.compareAndSet(true, false)) {
                        ZoomHelper.join(state.meeting!!)
                    }

                    state.copy(meetingState = meetingState)
                } else {
                    // Going idle resets the room to the main room; entering InMeeting asks the
                    // controller for the current room.
                    if (meetingState is ZoomMeetingState.Idle) {
                        state.copy(
                            room = ZoomRoom.Main(),
                            meetingState = meetingState
                        )
                    } else if (meetingState is ZoomMeetingState.InMeeting) {
                        state.copy(
                            room = obtainRoom(state),
                            meetingState = meetingState
                        )
                    } else {
                        state.copy(meetingState = meetingState)
                    }
                }

                // The new state is offered before the notification update suspends, so an update
                // that runs meanwhile reads it and is not overwritten by a stale copy. The
                // notification update runs off the main thread.
                stateChannel.offer(updatedState)
                withContext(Dispatchers.Default) {
                    ZoomHelper.notificationHelper.updateNotification(updatedState)
                }
            }
        }
    }

    fun onVideo() {
        launch {
            val state = stateChannel.value
            val meetingState = state.meetingState
            val updatedState =
                if (meetingState is ZoomMeetingState.InMeeting) {
                    state.copy(meetingState = withInMeetingService {
                        meetingState.copy(
                            videoState = withController { controller -> controller.videoState() }
                                ?: meetingState.videoState
                        )
                    } ?: meetingState)
                } else state
            stateChannel.offer(updatedState)
        }
    }

    /**
     * Waits 1000 ms before checking the breakout room status. It runs as a child of job, so
     * cancelRunningUpdates drops the check if it is still pending.
     */
    private fun checkBreakoutState() {
        launch {
            delay(1000)
            ZoomCustomUIHealer.checkBreakoutRoomStatus()
        }
    }

    fun onRoom(closed: Boolean) {
        launch {
            val state = stateChannel.value
            val newState: ZoomState
            // When closed is true, the breakout room is marked LEAVING and a delayed status check
            // is scheduled. Otherwise the room is re-read, and an ASSIGNED breakout room is joined
            // at once.
            if (closed) {
                newState = state.copy(room = state.room.breakout().copy(state = MeetingBreakoutState.LEAVING))

                checkBreakoutState()
            } else {
                newState = state.copy(room = obtainRoom(state))

                if (newState.room.breakout().state == MeetingBreakoutState.ASSIGNED) {
                    withController { controller ->
                        controller.joinBreakoutRoom()
                    }
                }
            }

            stateChannel.offer(newState)
        }
    }

    private fun obtainMeetingState(
        state: ZoomState,
        status: MeetingStatus
    ) = when (status) {
        MeetingStatus.MEETING_STATUS_IDLE -> {
            // Example: while the room is in transition, or a rejoin is scheduled, IDLE maps to
            // Reconnecting rather than Idle, so the UI does not show the meeting as ended.
            if (state.room.isInTransition() ||
                joinAfterLeave.get()) ZoomMeetingState.Reconnecting
            else ZoomMeetingState.Idle
        }
        MeetingStatus.MEETING_STATUS_CONNECTING -> ZoomMeetingState.Connecting
        MeetingStatus.MEETING_STATUS_WAITINGFORHOST -> ZoomMeetingState.WaitingForHost
        MeetingStatus.MEETING_STATUS_INMEETING -> onInMeeting()
        MeetingStatus.MEETING_STATUS_DISCONNECTING -> ZoomMeetingState.Disconnecting
        MeetingStatus.MEETING_STATUS_RECONNECTING -> ZoomMeetingState.Reconnecting
        MeetingStatus.MEETING_STATUS_FAILED -> ZoomMeetingState.Failed
        MeetingStatus.MEETING_STATUS_IN_WAITING_ROOM -> ZoomMeetingState.InWaitingRoom
        else -> state.meetingState
    }

    private fun obtainRoom(
        state: ZoomState
    ): ZoomRoom {
        // Falls back to the current room when there is no meeting controller or getCurrentRoom
        // yields null.
        return withController { controller ->
            controller.getCurrentRoom(state.meeting, state.room)
        } ?: state.room
    }

    /**
     * When controller.g() returns true, the webinar sharing user from ZoomCustomUIHealer is used.
     * Otherwise n()'s result is returned only when the conference is connected and its share
     * status equals 3, and null in every other case.
     */
    private fun obtainSharingUserId(controller: InMeetingService) =
        if (controller.g()) {
            ZoomCustomUIHealer.getWebinarSharingUserId()
        } else {
            val userId = controller.n()
            // The share controller must be the SDK's own implementation
            controller.c() as ShareSessionController

            val shareObj = if (ConfMgr.getInstance().isConfConnected()) {
                ConfMgr.getInstance().shareObj
            } else null
            if (shareObj?.getShareStatus() == 3) userId else null
        }

    /**
     * Reads ZoomHelper.meetingController on each call and returns null when it is null, so callers
     * supply their own fallback.
     */
    private fun <R> withController(block: ((ZoomMeetingController) -> R)) =
        ZoomHelper.meetingController?.let(block)

    /**
     * Runs block with zoomSDK.b() as its receiver only when zoomSDK.j() returns true, and returns
     * null otherwise.
     */
    private fun <R> withInMeetingService(block: (InMeetingService.() -> R)) =
        if (zoomSDK.j()) block(zoomSDK.b()) else null

    private fun obtainActiveUserId(controller: InMeetingService) =
        if (controller.g()) -1L else controller.a().d()

    /**
     * When zoomSDK.j() is false, a default InMeeting is built. Missing controller data falls back
     * to Disabled audio and video and to chat and Q&A turned off.
     */
    private fun onInMeeting(): ZoomMeetingState.InMeeting =
        withInMeetingService inMeeting@{
            ZoomMeetingState.InMeeting(
                userId = h(),
                audioState = withController { controller -> controller.audioState() } ?: MeetingAudioState.Disabled,
                videoState = withController { controller -> controller.videoState() } ?: MeetingVideoState.Disabled,
                sharingUserId = obtainSharingUserId(this),
                activeUserId = obtainActiveUserId(this),
                chatEnabled = ZoomHelper.meetingController?.isChatEnabled ?: false,
                qaEnabled = ZoomHelper.meetingController?.isQAEnabled ?: false,
                participantsCount = this@inMeeting.i(),
                participants = this@inMeeting.b() ?: emptyList()
            )
        } ?: ZoomMeetingState.InMeeting()

    /**
     * Applies block only when the current meeting state is InMeeting; in any other state the
     * unchanged state is offered again.
     */
    private fun updateInMeetingState(block: (ZoomMeetingState.InMeeting) -> ZoomMeetingState.InMeeting) {
        launch {
            with(stateChannel) {
                var state = value
                if (state.meetingState is ZoomMeetingState.InMeeting) {
                    state = state.copy(meetingState = block(state.meetingState))
                }

                offer(state)
            }
        }
    }

    /**
     * Reads the current state, passes it to the suspending block, and offers whatever state the
     * block returns.
     */
    private fun updateState(block: suspend (ZoomState) -> ZoomState) {
        launch {
            with(stateChannel) { offer(block(value)) }
        }
    }
}
