/*
 * Connects a view to a Zoom meeting stream. connect builds a ZoomMeeting from a stream and
 * subscribes to the provider's state, error and event flows, each gated on the meeting the
 * provider currently holds. join enters that meeting, first restarting the SDK if it is not
 * initialized. onAttach keeps the SDK initialized and routes SDK errors, while connect's
 * subscriptions carry room state, camera rotation, non-SDK errors and events. Credential prompts
 * are answered by rebuilding the provider's meeting with the profile's name and email and an
 * optional password.
 */
package com.brivivel.android.app.mvp.schedule.stream

import android.content.ActivityNotFoundException
import android.content.Context
import com.brivivel.android.app.R
import com.brivivel.android.app.model.features.items.ZoomStream
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.UserProfileProvider
import com.brivivel.android.app.providers.players.ZoomProvider
import com.brivivel.android.app.utils.DataUtils
import com.brivivel.android.app.utils.RotationWatchdog
import com.brivivel.zoom.MeetingVideoState
import com.brivivel.zoom.ZoomEmailHandlerImpl
import com.brivivel.zoom.ZoomHelperError
import com.brivivel.zoom.ZoomMeeting
import com.brivivel.zoom.ZoomMeetingDataHandler
import com.brivivel.zoom.ZoomMeetingState
import com.brivivel.zoom.ZoomNameHandlerImpl
import com.brivivel.zoom.ZoomPasswordHandlerImpl
import com.brivivel.zoom.ZoomState
import com.brivivel.zoom.isSameMeeting
import com.brivivel.zoom.isSameRoomState
import com.brivivel.zoom.isSdkError
import com.brivivel.zoom.withCredentials
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ZoomPlayerPresenterImpl(
    private val context: Context,
    internal val zoomProvider: ZoomProvider,
    private val profileProvider: UserProfileProvider
) : BasePresenterKt<ZoomPlayerPresenter.View>(),
    ZoomPlayerPresenter {

    /**
     * Null until connect runs, so isCurrent(meeting) is false, every connect subscription drops
     * all values and join returns early.
     */
    internal var meeting: ZoomMeeting? = null
    /**
     * Jobs from the latest connect, cancelled and replaced as a whole by the next connect.
     */
    private var meetingUpdates = emptyList<Job>()
    /**
     * Pending SDK restart and join; a second join cancels it, so only one coroutine waits for
     * initialization.
     */
    private var starting: Job? = null
    /**
     * Set by setMeetingPassword, reset on attach and on each join; while it is true a password
     * prompt is reported with firstAttempt false.
     */
    private var passwordEntered: Boolean = false
    /**
     * Passes device rotation to the provider; watchRotation starts it only while the camera is on.
     */
    private val rotationWatchdog = RotationWatchdog(context, zoomProvider::setDeviceRotation)

    /**
     * Compares against the provider's current meeting with isSameMeeting; a null argument gives
     * false without reading the provider.
     */
    internal fun isCurrent(meeting: ZoomMeeting?): Boolean {
        if (meeting == null) return false
        val current = zoomProvider.zoomState.meeting
        return meeting.isSameMeeting(current)
    }

    private fun onMeetingDataRequired(handler: ZoomMeetingDataHandler) {
        // Email and name prompts are answered from the profile without asking the user and with no
        // password; only the password prompt reaches the view.
        when (handler) {
            is ZoomEmailHandlerImpl -> resolveCredentialsError(password = null)
            is ZoomNameHandlerImpl -> resolveCredentialsError(password = null)
            is ZoomPasswordHandlerImpl -> view?.onMeetingPasswordRequired(firstAttempt = passwordEntered.not())
        }
    }

    private fun onMeetingError(error: ZoomHelperError) {
        // With no view attached the error is dropped.
        val view = view ?: return
        when (error) {
            // Uses this presenter's meeting URL, while LoginRequired uses the provider's meeting
            // and then leaves it.
            ZoomHelperError.SdkNotInitialized -> view.onMeetingAuthRequired(zoomMeetingUrl = meeting?.webUrl)
            ZoomHelperError.LoginRequired -> {
                val meeting = zoomProvider.zoomState.meeting
                view.onMeetingAuthRequired(zoomMeetingUrl = meeting?.webUrl)
                leave()
            }
            is ZoomHelperError.MeetingUserDataMissing -> onMeetingDataRequired(error.handler)
            // Expired tokens are ignored here; the onAttach subscription also filters them out
            // before this point.
            ZoomHelperError.SdkJWTTokenExpired -> {}
            else -> view.onError(error)
        }
    }

    private fun onMeetingUpdated(view: ZoomPlayerPresenter.View, meetingState: ZoomState) {
        // Waiting room and waiting for host share one view call, told apart by the message and the
        // flag (false and true); Idle and Failed both report a disconnect.
        when (meetingState.meetingState) {
            is ZoomMeetingState.InMeeting ->
                view.onMeetingStateUpdated(meetingState.room, meetingState.meetingState as ZoomMeetingState.InMeeting)
            ZoomMeetingState.InWaitingRoom ->
                view.onWaitingForMeeting(context.getString(R.string.zoom_meeting_waiting_room_message), false)
            ZoomMeetingState.WaitingForHost ->
                view.onWaitingForMeeting(context.getString(R.string.zoom_meeting_wait_for_host_message), true)
            ZoomMeetingState.Connecting, ZoomMeetingState.Reconnecting ->
                view.onConnectingTo(meetingState.room)
            ZoomMeetingState.Disconnecting ->
                view.onDisconnectingFrom(meetingState.room)
            ZoomMeetingState.Idle, ZoomMeetingState.Failed ->
                view.onDisconnectedFromMeeting()
        }
    }

    /**
     * Works on the provider's meeting, not the meeting field; nothing happens if the provider
     * holds none or withCredentials returns null.
     */
    private fun resolveCredentialsError(password: String?) {
        val meeting = zoomProvider.zoomState.meeting
        if (meeting != null) {
            val userProfile = profileProvider.profile()
            val meetingWithData = meeting.withCredentials(
                name = userProfile?.badge()?.attrs()?.fullName(),
                email = DataUtils.retrieveEmail(userProfile),
                meetingPassword = password
            )
            if (meetingWithData != null) {
                zoomProvider.resolveUserDataError(meetingWithData)
                // Refreshes the view from the provider's state straight away instead of waiting
                // for the next flow emission.
                view?.let { onMeetingUpdated(it, zoomProvider.zoomState) }
            }
        }
    }

    /**
     * Returns four jobs so connect can cancel them as a group; each filter reads the meeting field
     * at emission time.
     */
    private fun subscribeOnMeetingUpdates(): List<Job> {
        val zoomFlow = zoomProvider.zoomUpdatesFlow()
        // Room state passes only if both this presenter's meeting and the emitted meeting are
        // current; repeats of the same room state (isSameRoomState) are dropped. The second chain
        // feeds watchRotation only from InMeeting states.
        return listOf(zoomFlow.filter { isCurrent(meeting) }
            .filter { isCurrent(it.meeting) }
            .distinctUntilChanged(areEquivalent = { old, new -> old.isSameRoomState(new) })
            .launchWithView(::onMeetingUpdated),

        zoomFlow.filter { it.meeting != null }
            .filter { isCurrent(it.meeting) }
            .map { it.meetingState }
            .filterIsInstance<ZoomMeetingState.InMeeting>()
            .map { it.videoState }
            .launchWithView { watchRotation(it) },

        // Only non-SDK errors are handled here, and only while this presenter's meeting is the one
        // held by the provider; SDK errors are handled by the subscription made in onAttach. None
        // (an error cleared) is dropped after the repeat check, so the same error shows again.
        ZoomHelperErrorNoneFilterFlow((zoomProvider.zoomErrorsFlow().filter { isCurrent(meeting) }).distinctUntilChanged())
            .filter { !it.isSdkError() }
            .launchWithView { onMeetingError(it) },

        zoomProvider.zoomMeetingEventsFlow()
            .filter { isCurrent(meeting) }
            .launchWithView { onMeetingEvent(it) })
    }

    private fun watchRotation(videoState: MeetingVideoState) {
        // Any other video state, disabled or enabled with the camera off, stops watching.
        if (videoState is MeetingVideoState.Enabled && videoState.cameraOn) {
            rotationWatchdog.startWatching()
        } else {
            rotationWatchdog.stopWatching()
        }
    }

    override fun connect(stream: ZoomStream) {
        // The new meeting replaces the old one before the subscriptions restart.
        meeting = ZoomMeeting.create(
            id = stream.id,
            url = stream.url,
            allowLeaveBO = stream.settings.allowLeaveBreakout
        )
        // Cancels the subscriptions from any earlier connect, so updates from a previous stream
        // stop before the new ones start; onAttach's (the SDK's start and its errors) stay.
        meetingUpdates.forEach { it.cancel() }
        meetingUpdates = subscribeOnMeetingUpdates()
    }

    override fun detachView() {
        super.detachView()
        // Rotation watching is stopped along with the view, since watchRotation stops it only when
        // a camera-off state arrives.
        rotationWatchdog.stopWatching()
    }

    override fun join() {
        val current = meeting ?: return
        // With the SDK already up, the meeting is joined at once.
        if (zoomProvider.zoomState.isSDKInitialized) return join(current)
        // The SDK did not start (its token refused): it starts again, and the meeting is joined
        // once it is up.
        starting?.cancel()
        // Joins the meeting captured when join was called, even if connect has replaced the field
        // by the time the SDK is ready.
        starting = launch {
            zoomProvider.initialize()
            // Suspends until the first update that reports the SDK initialized.
            zoomProvider.zoomUpdatesFlow().first { it.isSDKInitialized }
            join(current)
        }
    }

    override fun joinBreakout() {
        zoomProvider.joinBreakout()
    }

    override fun leave() {
        zoomProvider.leave()
    }

    override fun leaveBreakout() {
        zoomProvider.leaveBreakout()
    }

    override fun onAttach() {
        // Each attach starts password prompts as first attempts.
        passwordEntered = false

        // Deduplicated readiness: each change to not ready calls initialize before the view hears
        // that initialization is running; ready tells the view it is initialized.
        val zoomFlow = zoomProvider.zoomUpdatesFlow()
        (zoomFlow.map { it.isSDKInitialized }).distinctUntilChanged()
            .onEach { ready -> if (!ready) zoomProvider.initialize() }
            .launchWithView { ready -> if (ready) onZoomInitialized() else onZoomInitialization() }

        // Only SDK errors other than an expired token, with repeats removed, reach onMeetingError
        // here.
        ZoomPlayerPresenterImplOnAttachFilter1((zoomProvider.zoomErrorsFlow().filter { it.isSdkError() }).distinctUntilChanged())
            .filter { it != ZoomHelperError.SdkJWTTokenExpired }
            .launchWithView { onMeetingError(it) }
    }

    override fun openChat() {
        zoomProvider.openChat()
    }

    override fun openQA() {
        zoomProvider.openQA()
    }

    override fun pauseMeetingMedia() {
        zoomProvider.pauseMicAndCamera()
    }

    override fun requestLeave() {
        zoomProvider.requestLeave()
    }

    override fun resolveError() {
        zoomProvider.resolveError()
    }

    override fun resolveEvent() {
        zoomProvider.resolveEvent()
    }

    override fun resumeMeetingMedia() {
        zoomProvider.resumeMicAndCamera()
    }

    override fun setMeetingPassword(password: String) {
        // Set before resolving, so a further password prompt is shown as a retry.
        passwordEntered = true
        resolveCredentialsError(password = password)
    }

    override fun setMicrophone(enabled: Boolean) {
        zoomProvider.setMicrophone(enabled)
    }

    override fun setSpeakers(enabled: Boolean) {
        zoomProvider.setSpeakers(enabled)
    }

    override fun setVideo(enabled: Boolean) {
        zoomProvider.setCamera(enabled)
    }

    private fun join(meeting: ZoomMeeting) {
        // A new join starts password prompts as first attempts again.
        passwordEntered = false
        // Failures from the provider's join are caught; only ActivityNotFoundException leads to a
        // view call.
        val result = runCatching { zoomProvider.join(meeting) }
        // Without the Zoom app installed, fall back to joining in the browser
        (result.exceptionOrNull() as? ActivityNotFoundException)?.also {
            view?.onMeetingAuthRequired(meeting.webUrl)
        }
    }
}
