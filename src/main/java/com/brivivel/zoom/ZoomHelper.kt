/*
 * Gives the whole process one entry point for joining, leaving, pausing and resuming meetings
 * through the SDK's meeting service. It publishes the results on three conflated broadcast
 * channels, for state, errors and events. All writes go through one ZoomStateManager, which the
 * meeting state watcher and the initializer share. initialize must run first: it creates the
 * notification and duration helpers that join and leaveMeeting use, and its success callback
 * creates meetingController.
 */
package com.brivivel.zoom

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import us.zoom.sdk.MeetingService
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomSDK

object ZoomHelper {
    private val zoomSDK: ZoomSDK = ZoomSDK.getInstance()

    var meetingController: ZoomMeetingController? = null
        private set
    /**
     * Conflated, so subscribers see only the latest state, and value reads it; it starts from
     * whether the SDK was already initialized when this object was first touched.
     */
    val stateChannel = ConflatedBroadcastChannel(ZoomState(zoomSDK.isInitialized))

    /**
     * None is the resting value; clearError and clearEvent write it back instead of closing the
     * channel.
     */
    val errorsChannel = ConflatedBroadcastChannel<ZoomHelperError>(ZoomHelperError.None)
    val eventsChannel: BroadcastChannel<ZoomMeetingEvent> = ConflatedBroadcastChannel(ZoomMeetingEvent.None)

    internal lateinit var notificationHelper: ZoomNotificationHelper
    private lateinit var meetingDurationManager: MeetingDurationManager

    val nativeComponents = ZoomNativeComponents()
    /**
     * Property initializers run in textual order, so this must stay below the three channels it
     * receives.
     */
    private val stateManager = ZoomStateManager(stateChannel, eventsChannel, errorsChannel)
    private val meetingStateWatcher = ZoomMeetingStateWatcher(stateManager)
    private val initializer = ZoomInitializer(stateManager, ::onInitialized)

    init {
        // Registers the app state observer
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppStateWatcher())
    }

    const val NOTIFICATION_ID = 4

    /**
     * Repeated calls keep the first notification and duration helpers, because each is created
     * only while still uninitialized, but every call passes the new context and token provider to
     * the initializer.
     */
    fun initialize(context: Context, notificationProvider: ZoomNotificationHelper.Provider, jwtTokenProvider: () -> String?) {
        if (!::notificationHelper.isInitialized) {
            notificationHelper = ZoomNotificationHelper(context, notificationProvider)
        }
        if (!::meetingDurationManager.isInitialized) {
            meetingDurationManager = MeetingDurationManager(context)
        }

        initializer.initialize(context, jwtTokenProvider)
    }

    /**
     * Records the meeting in state before branching, so the new meeting is in state even when
     * another one is running. With no initialized SDK or no meeting service, only
     * SdkNotInitialized is reported.
     */
    fun join(meeting: ZoomMeeting) {
        zoomSDK.takeIf { it.isInitialized }?.meetingService?.let { meetingService ->
            stateManager.onMeeting(meeting)
            if (isOtherMeetingRunning(meeting)) {
                meetingService.d(true)
            } else {
                clearError()
                clearEvent()
                updateMeetingSettings()
                meetingService.f(meeting.webUrl)
                // When the callback fires, it leaves before emitting MeetingFinished; leaveMeeting
                // clears the event, so the reverse order would wipe MeetingFinished.
                meetingDurationManager.startWatching {
                    leaveMeeting()
                    stateManager.onEvent(ZoomMeetingEvent.MeetingFinished)
                }
            }
        } ?: stateManager.onError(ZoomHelperError.SdkNotInitialized)
    }

    private fun isInMeeting(meetingService: MeetingService): Boolean =
        meetingService.getMeetingStatus() != MeetingStatus.MEETING_STATUS_IDLE

    private fun isOtherMeetingRunning(meeting: ZoomMeeting) =
        stateChannel.value.isOtherMeetingRunning(meeting)

    /**
     * The initializer calls this before stateManager.onInitialized, so on a first success this
     * check still reads the state from before that call.
     */
    private fun onInitialized() {
        if (!stateChannel.value.isSDKInitialized) {
            meetingController = ZoomMeetingController(stateManager, zoomSDK.inMeetingService)
            meetingStateWatcher.connect()
        }
    }

    private fun updateMeetingSettings() {
        ZoomCustomUIHealer.tweakUIMode()
        notificationHelper.updateNotification(zoomSDK.meetingSettingsHelper)
    }

    private fun <R>withMeetingService(block: (MeetingService) -> R?): R? =
        zoomSDK.takeIf { it.isInitialized }?.meetingService?.let(block)

    /**
     * Duration watching, pending updates, room, error and event are all reset before the SDK
     * check. They are therefore reset even when SdkNotInitialized ends up reported.
     */
    fun leaveMeeting() {
        meetingDurationManager.stopWatching()
        stateManager.cancelRunningUpdates()
        stateManager.onRoom(ZoomRoom.Main())
        clearError()
        clearEvent()

        zoomSDK.takeIf { it.isInitialized }?.meetingService?.let {
            it.d(true)
            // If the status is already idle right after the call, idle is pushed into state
            // directly.
            if (!isInMeeting(it)) {
                stateManager.onStatus(MeetingStatus.MEETING_STATUS_IDLE)
            }
        } ?: stateManager.onError(ZoomHelperError.SdkNotInitialized)
    }

    fun clearError() {
        stateManager.onError(ZoomHelperError.None)
    }

    fun clearEvent() {
        stateManager.onEvent(ZoomMeetingEvent.None)
    }

    /**
     * Does nothing, and reports no error, when the SDK is uninitialized or the status is idle.
     */
    fun pauseMeeting() {
        zoomSDK.takeIf { it.isInitialized }?.meetingService?.let {
            if (isInMeeting(it)) {
                stateManager.onPause(it.a())
            }
        }
    }

    fun requestLeave() {
        stateManager.onEvent(ZoomMeetingEvent.LeaveRequested(stateChannel.value.room))
    }

    fun requestSystemPermission(permissionName: String) {
        stateManager.onEvent(ZoomMeetingEvent.UserPermissionRequested(permissionName))
    }

    // Only acts when the current error is ZoomHelperError.MeetingUserDataMissing
    fun resolveUserDataError(meeting: ZoomMeeting) {
        val error = errorsChannel.value
        if (error is ZoomHelperError.MeetingUserDataMissing) {
            stateManager.onMeeting(meeting)
            // Handlers of any other type are left untouched, yet the error is still cleared below.
            when (error.handler) {
                is ZoomPasswordHandlerImpl -> error.handler.apply(meeting)
                is ZoomNameHandlerImpl -> error.handler.apply(meeting)
                is ZoomEmailHandlerImpl -> error.handler.apply(meeting)
            }
            clearError()
        }
    }

    fun resumeMeeting() {
        zoomSDK.takeIf { it.isInitialized }?.meetingService?.let {
            if (isInMeeting(it)) {
                stateManager.onResume(it.a())
            }
        }
    }
}
