/*
 * Extension functions on the MaterialDialog builder that set up and show the modal prompts around
 * a call: call failure with retry, time limit reached, leaving the meeting, ending an ongoing call
 * and leaving a session before a meeting. Button presses go to lambdas the caller supplies, so the
 * helpers keep no call state. Strings and colors are read from the builder's own context.
 */
package com.brivivel.android.app.fragments.quadanex

import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.android.app.model.attendee.Attendee

/**
 * Each helper sets the title, content and buttons, turns off cancellation so only a button can dismiss
 * the dialog, then shows it.
 */
fun MaterialDialog.Builder.showCallFailed(onTryAgain: () -> Unit, onCancel: () -> Unit) {
    title(R.string.call_failed)
    content(R.string.call_failed_description)
    positiveText(R.string.try_again)
    onPositive(MaterialDialog.SingleButtonCallback { _, _ -> onTryAgain() })
    negativeText(android.R.string.cancel)
    onNegative(MaterialDialog.SingleButtonCallback { _, _ -> onCancel() })
    cancelable(false)
    show()
}

fun MaterialDialog.Builder.showCallTimeout(callDuration: Int, onDismiss: () -> Unit) {
    title(R.string.time_limit_reached)
    // callDuration is the only format argument of the description resource.
    content(context.getString(R.string.time_limit_reached_description, callDuration))
    positiveText(R.string.close)
    onPositive(MaterialDialog.SingleButtonCallback { _, _ -> onDismiss() })
    cancelable(false)
    show()
}

fun MaterialDialog.Builder.showEndCall(onEndCall: () -> Unit) {
    title(R.string.leave_meeting)
    content(R.string.leave_meeting_description)
    positiveText(R.string.leave)
    // The confirm button is tinted salmon. The negative button gets no callback here, so Cancel
    // only closes the dialog.
    positiveColor(ContextCompat.getColor(context, R.color.salmon))
    onPositive(MaterialDialog.SingleButtonCallback { _, _ -> onEndCall() })
    negativeText(android.R.string.cancel)
    cancelable(false)
    show()
}

fun MaterialDialog.Builder.showEndOngoingCall(callee: Attendee, onEndCall: () -> Unit) {
    title(R.string.end_ongoing_call)
    // The callee's safeName fills the message's format argument.
    content(context.getString(R.string.end_ongoing_call_message, callee.safeName))
    positiveText(R.string.end_call)
    positiveColor(ContextCompat.getColor(context, R.color.salmon))
    onPositive(MaterialDialog.SingleButtonCallback { _, _ -> onEndCall() })
    negativeText(android.R.string.cancel)
    cancelable(false)
    show()
}

fun MaterialDialog.Builder.showLeaveSessionBeforeMeeting(onLeave: () -> Unit) {
    title(R.string.zoom_dialog_leave_session_title)
    content(R.string.leave_session_before_meeting)
    positiveText(R.string.continue_verb)
    onPositive(MaterialDialog.SingleButtonCallback { _, _ -> onLeave() })
    negativeText(android.R.string.cancel)
    cancelable(false)
    show()
}
