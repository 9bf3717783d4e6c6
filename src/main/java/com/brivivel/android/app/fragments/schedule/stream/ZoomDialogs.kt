/*
 * Configures and shows the meeting dialogs on a MaterialDialog.Builder: authorization, a refused
 * password, leaving a breakout room, meeting errors, and host requests to unmute or start video.
 * Each function sets up its receiver and calls show() itself, so one builder serves one call. The
 * callbacks passed in are the only way a choice reaches the caller; buttons without a callback
 * just dismiss.
 */
package com.brivivel.android.app.fragments.schedule.stream

import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.zoom.ZoomHelperError

/**
 * Not cancelable, so the user has to press a button. Only the positive button runs onOpenZoom;
 * Cancel dismisses without a callback.
 */
internal fun MaterialDialog.Builder.showZoomAuthRequired(onOpenZoom: () -> Unit) {
    title(R.string.zoom_dialog_authorization_required_title)
    content(R.string.zoom_dialog_authorization_required_message)
    positiveText(R.string.sign_in_to_zoom)
    negativeText(android.R.string.cancel)
    onPositive { _, _ -> onOpenZoom() }
    cancelable(false)
    show()
}

/**
 * onDismiss is tied to dismissal rather than to a button, so it runs however the dialog closes,
 * including through Close.
 */
internal fun MaterialDialog.Builder.showZoomIncorrectPassword(onDismiss: () -> Unit) {
    title(R.string.zoom_dialog_incorrect_password_title)
    content(R.string.zoom_dialog_incorrect_password_message)
    negativeText(R.string.close)
    dismissListener { onDismiss() }
    cancelable(false)
    show()
}

/**
 * Cancelable, with a neutral Cancel that calls nothing. Both outcomes that leave are tinted
 * salmon: the positive button leaves only the breakout room and the negative button leaves the
 * whole session.
 */
internal fun MaterialDialog.Builder.showZoomLeaveBreakout(
    onLeaveSession: () -> Unit,
    onLeaveBreakout: () -> Unit
) {
    title(R.string.zoom_dialog_leave_breakout_title)
    content(R.string.zoom_dialog_leave_breakout_message)
    positiveText(R.string.leave_breakout_room)
    positiveColor(ContextCompat.getColor(context, R.color.salmon))
    negativeText(R.string.leave_session)
    negativeColor(ContextCompat.getColor(context, R.color.salmon))
    neutralText(android.R.string.cancel)
    onNegative { _, _ -> onLeaveSession() }
    onPositive { _, _ -> onLeaveBreakout() }
    cancelable(true)
    show()
}

/**
 * MeetingTimeout and FreeMeetingEnded get a Try again button that calls onReconnect. Every other
 * error gets only Close, and unlisted errors fall to the generic message. onClose is bound to the
 * negative button after the branches, so it covers all of them, including Cancel in the timeout
 * case. The dialog cannot be dismissed without a button.
 */
internal fun MaterialDialog.Builder.showZoomMeetingError(
    error: ZoomHelperError,
    onReconnect: () -> Unit,
    onClose: () -> Unit
) {
    if (error == ZoomHelperError.MeetingTimeout || error == ZoomHelperError.FreeMeetingEnded) {
        title(R.string.zoom_dialog_timeout_title)
        content(R.string.zoom_dialog_timeout_message)
        negativeText(android.R.string.cancel)
        positiveText(R.string.try_again)
        onPositive { _, _ -> onReconnect() }
    } else if (error == ZoomHelperError.MeetingUserBanned) {
        title(R.string.zoom_dialog_rejoin_title)
        content(R.string.zoom_dialog_rejoin_message)
        negativeText(R.string.close)
    } else if (error == ZoomHelperError.MeetingLoginError) {
        title(R.string.zoom_dialog_login_error_title)
        content(R.string.zoom_dialog_login_error_message)
        negativeText(R.string.close)
    } else if (error == ZoomHelperError.MeetingUnavailable) {
        title(R.string.zoom_dialog_session_unavailable_title)
        content(R.string.zoom_dialog_session_unavailable_message)
        negativeText(R.string.close)
    } else if (error == ZoomHelperError.MeetingFull) {
        title(R.string.zoom_dialog_session_full_title)
        content(R.string.zoom_dialog_session_full_message)
        negativeText(R.string.close)
    } else if (error == ZoomHelperError.MeetingEndedByHost) {
        title(R.string.zoom_dialog_session_ended_title)
        content(R.string.zoom_dialog_session_ended_message)
        negativeText(R.string.close)
    } else {
        title(R.string.something_went_wrong)
        content(R.string.zoom_dialog_general_error)
        negativeText(R.string.close)
    }
    onNegative { _, _ -> onClose() }
    cancelable(false)
    show()
}

/**
 * Cancelable, unlike the error dialogs. Later, Back or an outside tap calls nothing, and only
 * Unmute reaches onUnmute.
 */
internal fun MaterialDialog.Builder.showZoomUnmuteAsked(
    onUnmute: () -> Unit
) {
    title(R.string.zoom_dialog_ask_unmute_title)
    content(R.string.zoom_dialog_ask_unmute_message)
    negativeText(R.string.later)
    negativeColor(ContextCompat.getColor(context, R.color.salmon))
    positiveText(R.string.unmute)
    onPositive { _, _ -> onUnmute() }
    show()
}

/**
 * Same layout as the unmute prompt. Only Start video calls back, and every other way out does
 * nothing.
 */
internal fun MaterialDialog.Builder.showZoomVideoAsked(
    onStartVideo: () -> Unit
) {
    title(R.string.zoom_dialog_ask_video_title)
    content(R.string.zoom_dialog_ask_video_message)
    negativeText(R.string.later)
    negativeColor(ContextCompat.getColor(context, R.color.salmon))
    positiveText(R.string.start_video)
    onPositive { _, _ -> onStartVideo() }
    show()
}
