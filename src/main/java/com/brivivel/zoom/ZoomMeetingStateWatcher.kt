/*
 * Turns meeting SDK callbacks into calls on ZoomStateManager. Each callback is logged, left empty,
 * or mapped to at most one manager call such as onStatus, onError, onEvent, onSharing or
 * onParticipants. Numeric failure and leave codes become ZoomHelperError values, and audio and
 * video changes are forwarded only when isMyself holds. connect hands this watcher to the SDK
 * objects and disconnect makes the matching calls, so callbacks reach the manager only between
 * them. The watcher keeps no state of its own beyond the manager and the SDK handle.
 */
package com.brivivel.zoom

import timber.log.Timber
import app.meeting.BORightsListener
import app.meeting.MeetingEventListener
import app.meeting.MeetingStatusListener
import app.meeting.ShareListeners
import app.meeting.ShareSessionController
import us.zoom.sdk.IBOAdmin
import us.zoom.sdk.IBOAssistant
import us.zoom.sdk.IBOAttendee
import us.zoom.sdk.IBOCreator
import us.zoom.sdk.IBOData
import us.zoom.sdk.InMeetingAudioController
import us.zoom.sdk.InMeetingChatMessage
import us.zoom.sdk.InMeetingEventHandler
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomSDK

class ZoomMeetingStateWatcher(
    private val stateManager: ZoomStateManager,
) : MeetingStatusListener, MeetingEventListener, ShareListeners.ShareUserListener,
    BORightsListener {

    /**
     * Fetched once at construction. Every later lookup in connect, disconnect and isMyself goes
     * through this handle.
     */
    private val zoomSDK = ZoomSDK.c()

    // maps the error codes reported by onMeetingFail
    private fun onMeetingError(err: Int, internalErr: Int) = when (err) {
        // Known codes map to fixed error kinds. Any code not listed keeps both numbers, so err 5
        // with internalErr 0 becomes MeetingInternalError(5, 0).
        20 -> {
            stateManager.onError(ZoomHelperError.LoginRequired)
        }
        19 -> {
            stateManager.onError(ZoomHelperError.MeetingLoginError)
        }
        1,
        9,
        13,
        14 -> {
            stateManager.onError(ZoomHelperError.MeetingUnavailable)
        }
        2,
        21 -> {
            stateManager.onError(ZoomHelperError.MeetingTimeout)
        }
        10 -> {
            stateManager.onError(ZoomHelperError.MeetingFull)
        }
        100 -> {
            // Only code 100 looks at internalErr. 100 with 61 gives MeetingUserBanned, and 100
            // with any other internal code is reported like an unknown code.
            when (internalErr) {
                61 -> stateManager.onError(ZoomHelperError.MeetingUserBanned)
                else -> stateManager.onError(
                    ZoomHelperError.MeetingInternalError(
                        err,
                        internalErr
                    )
                )
            }
        }
        else -> stateManager.onError(ZoomHelperError.MeetingInternalError(err, internalErr))
    }

    /**
     * Changes for other user ids are dropped. The manager gets no user id, only the signal to
     * refresh video.
     */
    private fun updateVideoState(userId: Long) {
        if (isMyself(userId)) {
            stateManager.onVideo()
        }
    }

    /**
     * Same filter as video: only ids that pass isMyself trigger onAudio, and the id itself is not
     * passed on.
     */
    private fun updateAudioState(userId: Long) {
        if (isMyself(userId)) {
            stateManager.onAudio()
        }
    }

    /**
     * Evaluates to false when zoomSDK.b() returns null. With no such object, every id counts as
     * another user and no audio or video update is forwarded.
     */
    private fun isMyself(userId: Long): Boolean = zoomSDK.b()?.l(userId) ?: false

    /**
     * Running disconnect first means the same teardown calls always run before the watcher is
     * passed in again, so connect can be called repeatedly. If b() or d() returns null, that half
     * is skipped silently.
     */
    fun connect() {
        disconnect()

        zoomSDK.b()?.apply {
            e(this@ZoomMeetingStateWatcher)
            (c() as ShareSessionController).listeners
                .a(this@ZoomMeetingStateWatcher)
            k().b(this@ZoomMeetingStateWatcher)
        }

        zoomSDK.d()?.apply {
            c(this@ZoomMeetingStateWatcher)
        }
    }

    /**
     * Mirrors connect in reverse order, first on d() and then on b(). It is safe to call before
     * any connect, because each half is skipped when its object is null.
     */
    fun disconnect() {
        zoomSDK.d()?.apply {
            b(this@ZoomMeetingStateWatcher)
        }

        zoomSDK.b()?.apply {
            (c() as ShareSessionController).listeners
                .c(this@ZoomMeetingStateWatcher)
            k().d(this@ZoomMeetingStateWatcher)
            f(this@ZoomMeetingStateWatcher)
        }
    }

    override fun onShareUserReceivingStatus(userId: Long) = Timber.d("onShareUserReceivingStatus: $userId")

    /**
     * Only the active sharer is forwarded. Receiving-status changes are just logged.
     */
    override fun onShareActiveUser(userId: Long) {
        Timber.d("onShareActiveUser: $userId")
        stateManager.onSharing(userId)
    }

    override fun onActiveVideoUserChanged(userId: Long) =
        Timber.d("onActiveVideoUserChanged: $userId")

    /**
     * The attendee argument is ignored. This call and onLostAttendeeRightsNotification form the
     * open and closed pair of onRoom.
     */
    override fun onHasAttendeeRightsNotification(attendee: IBOAttendee?) =
        stateManager.onRoom(closed = false)

    /**
     * The empty overrides from here on exist to satisfy the listener interfaces, and those
     * callbacks have no effect.
     */
    override fun onHasAdminRightsNotification(admin: IBOAdmin?) {
    }

    override fun onMicrophoneStatusError(error: InMeetingAudioController.MobileRTCMicrophoneError?) {
    }

    override fun onChatMessageReceived(message: InMeetingChatMessage?) {
    }

    override fun onHasCreatorRightsNotification(creator: IBOCreator?) {
    }

    override fun onLostAdminRightsNotification() {
    }

    override fun onMeetingCoHostChanged(userId: Long) {
    }

    override fun onMeetingSecureKeyNotification(key: ByteArray?) {
    }

    override fun onUserAudioStatusChanged(userId: Long) = updateAudioState(userId)

    /**
     * The manager receives the ZoomEmailHandlerImpl wrapper, never the raw handler.
     */
    override fun onJoinWebinarNeedUserNameAndEmail(handler: InMeetingEventHandler) =
        stateManager.onJoinWebinar(ZoomEmailHandlerImpl(handler))

    override fun onLostAssistantRightsNotification() {
    }

    override fun onLostCreatorRightsNotification() {
    }

    override fun onMeetingHostChanged(userId: Long) {
    }

    override fun onMeetingNeedColseOtherMeeting(handler: InMeetingEventHandler?) {
    }

    override fun onSinkAllowAttendeeChatNotification(privilege: Int) {
    }

    override fun onSinkAttendeeChatPriviledgeChanged(privilege: Int) {
    }

    override fun onActiveSpeakerVideoUserChanged(userId: Long) {
        Timber.d("onActiveSpeakerVideoUserChanged: $userId")
        stateManager.onActiveSpeaker(userId)
    }

    override fun onHasAssistantRightsNotification(assistant: IBOAssistant?) {
    }

    override fun onHasDataHelperRightsNotification(data: IBOData?) {
    }

    /**
     * The asking user's id is ignored. The same event fires whichever user asks.
     */
    override fun onHostAskStartVideo(userId: Long) = stateManager.onEvent(ZoomMeetingEvent.EnableCameraAsked)

    override fun onLostAttendeeRightsNotification() = stateManager.onRoom(closed = true)

    override fun onLostDataHelperRightsNotification() {
    }

    override fun onMeetingActiveVideo(userId: Long) = Timber.d("onMeetingActiveVideo: $userId")

    /**
     * The password request wins: if both flags are true, only a ZoomPasswordHandlerImpl is
     * reported. If both are false, nothing is reported.
     */
    override fun onMeetingNeedPasswordOrDisplayName(
        needPassword: Boolean,
        needName: Boolean,
        handler: InMeetingEventHandler,
    ) {
        if (needPassword) {
            ZoomPasswordHandlerImpl(handler).also {
                stateManager.onError(ZoomHelperError.MeetingUserDataMissing(it))
            }
        } else if (needName) {
            ZoomNameHandlerImpl(handler).also {
                stateManager.onError(ZoomHelperError.MeetingUserDataMissing(it))
            }
        }
    }

    override fun onUserVideoStatusChanged(userId: Long) = updateVideoState(userId)

    override fun onHostAskUnMute(userId: Long) = stateManager.onEvent(ZoomMeetingEvent.EnableMicrophoneAsked)

    /**
     * This reuses the error of failure code 20, so the manager cannot tell the two cases apart.
     */
    override fun onWebinarNeedRegister() = stateManager.onError(ZoomHelperError.LoginRequired)

    override fun onFreeMeetingReminder(
        reminderOne: Boolean,
        reminderTwo: Boolean,
        reminderThree: Boolean,
    ) {
    }

    override fun onMeetingFail(errorCode: Int, internalErrorCode: Int) {
        Timber.d("onMeetingFail: $errorCode and $internalErrorCode")
        onMeetingError(errorCode, internalErrorCode)
    }

    override fun onMeetingLeaveComplete(reason: Long) {
        Timber.d("onMeetingLeaveComplete: $reason")
        // The Long is narrowed to Int before matching. For example, reason 5 hits no listed case
        // and is reported as MeetingEndedByHost, while 0 and 3 report nothing.
        when (reason.toInt()) {
            // these leave reasons report no error
            0,
            3 -> {
            }
            7 -> {
                stateManager.onError(ZoomHelperError.MeetingTimeout)
            }
            4 -> {
                stateManager.onError(ZoomHelperError.FreeMeetingEnded)
            }
            else -> {
                stateManager.onError(ZoomHelperError.MeetingEndedByHost)
            }
        }
    }

    override fun onMeetingStatusChanged(
        status: MeetingStatus,
        error: Int,
        internalError: Int,
    ) {
        // error and internalError are ignored here. Failures reach the manager only through
        // onMeetingFail.
        stateManager.onStatus(status)
    }

    /**
     * The user id lists are ignored, and joins and leaves trigger the same onParticipants call.
     */
    override fun onMeetingUserJoin(userIds: List<Long>?) = stateManager.onParticipants()

    override fun onMeetingUserLeave(userIds: List<Long>?) = stateManager.onParticipants()

    override fun onMeetingUserUpdated(userId: Long) =
        Timber.d("onMeetingUserUpdated: $userId")

    override fun onMyAudioSourceTypeChanged(type: Int) =
        Timber.d("onMyAudioSourceTypeChanged: $type")

    override fun onSilentModeChanged(inSilentMode: Boolean) =
        Timber.d("onSilentModeChanged: $inSilentMode")

    override fun onSpotlightVideoChanged(enabeld: Boolean) =
        Timber.d("Spotlight: $enabeld")

    /**
     * This shares the audio path with onUserAudioStatusChanged, so one user's change can call
     * onAudio twice if both callbacks fire.
     */
    override fun onUserAudioTypeChanged(userId: Long) {
        Timber.d("onUserAudioTypeChanged: $userId")
        updateAudioState(userId)
    }

    override fun onUserNetworkQualityChanged(userId: Long) {
    }

    override fun onLowOrRaiseHandStatusChanged(userId: Long, raised: Boolean) {
    }
}
