package com.brivivel.android.app.mvp.quadanex

import android.content.Context
import com.brivivel.android.app.analytics.keen.KeenHelper
import com.brivivel.android.app.data.reductor.MeetingState
import com.brivivel.android.app.data.reductor.isCallee
import com.brivivel.android.app.meetings.MeetingServiceManager
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.attendee.CallStatus
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.AppSettingsProvider
import com.brivivel.android.app.providers.datasets.ConversationProvider
import com.brivivel.android.app.providers.players.LanvoZoProvider
import com.brivivel.android.app.providers.players.MeetingsProvider
import com.brivivel.android.app.ui.navigation.params.MeetingFailReason
import com.brivivel.android.app.ui.navigation.params.MeetingParams
import com.brivivel.lanvozo.ConferenceState
import com.brivivel.lanvozo.LanvoZoState
import com.brivivel.lanvozo.LanvoZoUser
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The call itself is run by the meeting service (MeetingsController); this presenter starts and
 * ends it through MeetingServiceManager, forwards the call controls to the meeting store and to
 * LanvoZo, and turns the meeting and conference state into one screen state for the view.
 */
class MeetingPresenterImpl @Inject constructor(
    private val context: Context,
    private val meetingsProvider: MeetingsProvider,
    private val lanvoZoProvider: LanvoZoProvider,
    private val meetingServiceManager: MeetingServiceManager,
    private val keenHelper: KeenHelper,
    private val appSettingsProvider: AppSettingsProvider,
    private val conversationProvider: ConversationProvider
) : BasePresenterKt<MeetingPresenter.View>(), MeetingPresenter {

    private var organizationId: String? = null
    private var callee: Attendee? = null
    private var conversationId: String? = null

    /**
     * Set by the first startCall, so a view attaching again (for example after the app returns
     * from the background) does not place a second call.
     */
    private var callRequested = false

    /**
     * True once the call has ended (completed, timed out or failed) and the view was told.
     */
    private var finished = false

    /**
     * Length of the last in-progress call in minutes, kept for the time-limit message after the
     * status has moved on to completed.
     */
    private var lastCallMinutes = 0

    /**
     * The conversation's unread count at the last clear; the view is shown only what arrived
     * since.
     */
    private var unreadBaseline: Int? = null
    private var lastUnread = 0

    override fun setCallee(organizationId: String, attendee: Attendee, conversationId: String?) {
        this.organizationId = organizationId
        this.callee = attendee
        this.conversationId = conversationId
    }

    override fun onAttach() {
        val attendee = callee ?: return

        if (!callRequested && !isCallActive(meetingsProvider.getMeetingState(), attendee)) {
            startCall()
        } else {
            callRequested = true
        }

        view?.run {
            onMicrophone(meetingsProvider.isMicrophoneEnabled())
            onLoudSpeaker(meetingsProvider.isLoudSpeakerEnabled())
            onCamera(meetingsProvider.isCameraEnabled())
        }
        // pauseCamera only turned the LanvoZo camera off; the stored setting is restored here.
        lanvoZoProvider.setCamera(meetingsProvider.isCameraEnabled())

        launchWithView(screenStates(attendee)) { state -> render(state) }
        launchWithView(countDown()) { remaining ->
            val seconds = (remaining / 1000).toInt()
            onCallCountDown(seconds / 3600, seconds % 3600 / 60, seconds % 60)
        }
        conversationId?.let { id ->
            launchWithView(
                conversationProvider.conversationUpdatesFlow(id)
                    .map { it.conversation.unread }
                    .distinctUntilChanged()
            ) { unread ->
                lastUnread = unread
                onUnreadMessagesCountUpdate(unreadSinceClear(unread))
            }
        }
    }

    override fun startCall() {
        val organizationId = organizationId ?: return
        val attendee = callee ?: return
        callRequested = true
        finished = false
        meetingServiceManager.start(MeetingParams(organizationId, attendee))
        view?.onWaitingForAnswer()
    }

    override fun endCall() {
        val state = meetingsProvider.getMeetingState()
        meetingServiceManager.stop(true)
        // Without a started call there is no status update to close the screen, so it is closed
        // here.
        if (state.callInfo == null) {
            view?.onCallCompleted()
        }
    }

    override fun setMicrophone(enabled: Boolean) {
        // The preset seeds the next call; the live setting applies to the current one.
        meetingsProvider.presetMicrophone(enabled)
        meetingsProvider.setMicrophone(enabled)
        lanvoZoProvider.setMicrophone(enabled)
        view?.onMicrophone(enabled)
    }

    override fun setLoudSpeaker(enabled: Boolean) {
        // The meeting service routes the audio from the stored setting.
        meetingsProvider.setLoudSpeaker(enabled)
        view?.onLoudSpeaker(enabled)
    }

    override fun setCamera(enabled: Boolean) {
        meetingsProvider.presetCamera(enabled)
        meetingsProvider.setCamera(enabled)
        lanvoZoProvider.setCamera(enabled)
        keenHelper.reportMeetingVideoAction(meetingsProvider.getMeetingState().callInfo?.callId, enabled)
        view?.onCamera(enabled)
    }

    override fun pauseCamera() {
        // Only the stream is paused; the stored setting stays so onAttach can restore it.
        lanvoZoProvider.setCamera(false)
    }

    override fun clearUnreadMessageCount() {
        unreadBaseline = lastUnread
        view?.onUnreadMessagesCountUpdate(0)
    }

    private fun unreadSinceClear(unread: Int): Int =
        (unread - (unreadBaseline ?: 0)).coerceAtLeast(0)

    private fun isCallActive(state: MeetingState, attendee: Attendee): Boolean {
        if (!state.calleeInfo.isCallee(attendee.id(), organizationId)) return false
        if (state.error != null) return false
        val status = state.callInfo?.callStatus
        return status == null || status is CallStatus.Pending || status is CallStatus.InProgress
    }

    private fun screenStates(attendee: Attendee): Flow<ScreenState> =
        meetingsProvider.meetingUpdates()
            .filter { it.calleeInfo.isCallee(attendee.id(), organizationId) }
            .combine(lanvoZoProvider.lanvoZoUpdates()) { meeting, lanvoZo ->
                screenState(meeting, lanvoZo, attendee)
            }
            .distinctUntilChanged()

    private fun screenState(meeting: MeetingState, lanvoZo: LanvoZoState, attendee: Attendee): ScreenState {
        if (meeting.error != null) return ScreenState.Error
        val callInfo = meeting.callInfo ?: return ScreenState.WaitingForAnswer
        return when (val status = callInfo.callStatus) {
            is CallStatus.Pending -> ScreenState.WaitingForAnswer
            is CallStatus.InProgress -> {
                lastCallMinutes = ((status.endTime - status.startTime) / 60_000L).toInt()
                when (val conference = lanvoZo.conferenceState) {
                    is ConferenceState.Reconnecting -> ScreenState.Reconnecting
                    is ConferenceState.InConference -> conference.users
                        .filterIsInstance<LanvoZoUser.LanvoZoPresenter>()
                        .firstOrNull { it.userId == attendee.id() }
                        ?.let { ScreenState.InCall(it, conference.sharingUserId != null) }
                        ?: ScreenState.WaitingForOpponent
                    else -> ScreenState.WaitingForOpponent
                }
            }
            is CallStatus.Completed ->
                if (callInfo.timeLimitReached) ScreenState.Timeout(lastCallMinutes) else ScreenState.Completed
            is CallStatus.NoAnswer -> ScreenState.Failed(MeetingFailReason.NoAnswer)
            is CallStatus.Busy -> ScreenState.Failed(MeetingFailReason.Busy)
            is CallStatus.Rejected -> ScreenState.Failed(MeetingFailReason.Rejected)
            else -> ScreenState.Failed(MeetingFailReason.Unavailable)
        }
    }

    private fun MeetingPresenter.View.render(state: ScreenState) {
        // After an ending state the screen is closing; later states (such as the completed status
        // that resolving a failed call produces) are not shown until a new call starts.
        if (finished) return
        when (state) {
            ScreenState.WaitingForAnswer -> onWaitingForAnswer()
            ScreenState.WaitingForOpponent -> onWaitingForOpponent()
            ScreenState.Reconnecting -> onReconnecting()
            // The error stays in the store; retrying through startCall starts from a fresh state.
            ScreenState.Error -> onCallError()
            is ScreenState.InCall -> onInCall(state.opponent, state.isSharing)
            ScreenState.Completed -> {
                finished = true
                onCallCompleted()
            }
            is ScreenState.Timeout -> {
                finished = true
                onCallTimeout(state.minutes)
            }
            is ScreenState.Failed -> {
                finished = true
                callee?.let { meetingsProvider.resolveFailedMeetingStatus(it) }
                onCallFailed(state.reason)
            }
        }
    }

    /**
     * Milliseconds left in the in-progress call, once a second; stops at zero and emits nothing
     * while no call is in progress.
     */
    private fun countDown(): Flow<Long> = flow {
        while (true) {
            val status = meetingsProvider.getMeetingState().callInfo?.callStatus
            if (status is CallStatus.InProgress) {
                val remaining = (status.endTime - System.currentTimeMillis()).coerceAtLeast(0L)
                emit(remaining)
            }
            delay(1_000L)
        }
    }

    private sealed class ScreenState {
        object WaitingForAnswer : ScreenState()
        object WaitingForOpponent : ScreenState()
        object Reconnecting : ScreenState()
        object Completed : ScreenState()
        object Error : ScreenState()
        data class InCall(val opponent: LanvoZoUser.LanvoZoPresenter, val isSharing: Boolean) : ScreenState()
        data class Timeout(val minutes: Int) : ScreenState()
        data class Failed(val reason: MeetingFailReason) : ScreenState()
    }
}
