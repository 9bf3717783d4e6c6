/*
 * Extension functions on MaterialDialog.Builder that set up, wire and show at once the dialogs
 * used around a virtual session. Each one takes the callbacks for the user's choices and returns
 * nothing, so the caller holds no reference to the dialog. The three informational dialogs and the
 * leave dialog are set non-cancelable. No passed callback is tied to dismissal, only to button
 * presses.
 */
package com.brivivel.android.app.fragments.schedule.stream

import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R

// common dialogs
fun MaterialDialog.Builder.showVirtualSessionUnavailable(onClose: () -> Unit) {
    // Close is the only button and cancelling is turned off, so the dialog can only be left
    // through Close, which runs onClose.
    title(R.string.zoom_dialog_session_unavailable_title)
    content(R.string.zoom_dialog_session_unavailable_message)
    negativeText(R.string.close)
            .onNegative { _, _ -> onClose.invoke() }
            .cancelable(false)
            .show()
}

fun MaterialDialog.Builder.showVirtualSessionError(onClose: () -> Unit) {
    // Same single-button, non-cancelable shape as the unavailable dialog, with the general error
    // text.
    title(R.string.something_went_wrong)
    content(R.string.zoom_dialog_general_error)
    negativeText(R.string.close)
            .onNegative { _, _ -> onClose.invoke() }
            .cancelable(false)
            .show()
}

fun MaterialDialog.Builder.showVirtualSessionEnded(onClose: () -> Unit) {
    // Same single-button, non-cancelable shape, with the session-ended texts.
    title(R.string.zoom_dialog_session_ended_title)
    content(R.string.zoom_dialog_session_ended_message)
    negativeText(R.string.close)
            .onNegative { _, _ -> onClose.invoke() }
            .cancelable(false)
            .show()
}

fun MaterialDialog.Builder.showLeaveVirtualSession(onLeave: () -> Unit) {
    title(R.string.zoom_dialog_leave_session_title)
    content(R.string.zoom_dialog_leave_session_message)
    // The salmon-coloured Leave button runs onLeave. Cancel has no callback and only dismisses the
    // dialog.
    positiveText(R.string.leave)
            .positiveColor(ContextCompat.getColor(context, R.color.salmon))
            .negativeText(android.R.string.cancel)
            .onPositive { _, _ -> onLeave() }
    // This is a separate statement on the same builder, so it still applies before show.
    cancelable(false)
            .show()
}

fun MaterialDialog.Builder.showDetachSession(
        onLeave: () -> Unit,
        onDetach: () -> Unit,
        onCancel: () -> Unit
) {
    title(R.string.zoom_dialog_leave_session_title)
    content(R.string.detach_player_dialog_message)
    // Detach is the positive choice, leaving the session is the salmon negative, and Cancel is
    // neutral with its own callback. Cancelability is left at the builder's setting.
    positiveText(R.string.detach_session_screen)
            .onPositive { _, _ -> onDetach() }
            .negativeText(R.string.leave_session)
            .negativeColor(ContextCompat.getColor(context, R.color.salmon))
            .onNegative { _, _ -> onLeave() }
            .neutralText(android.R.string.cancel)
            .onNeutral { _, _ -> onCancel() }
            .show()
}

fun MaterialDialog.Builder.showAnotherVirtualSessionStarted(onLeaveAndJoin: () -> Unit) {
    title(R.string.zoom_dialog_session_participation_title)
    content(R.string.zoom_dialog_session_participation_message)
    // Only the salmon positive button runs onLeaveAndJoin. Cancel has no callback.
    positiveText(R.string.leave_session)
            .positiveColor(ContextCompat.getColor(context, R.color.salmon))
            .negativeText(android.R.string.cancel)
            .onPositive { _, _ -> onLeaveAndJoin() }
            .show()
}
