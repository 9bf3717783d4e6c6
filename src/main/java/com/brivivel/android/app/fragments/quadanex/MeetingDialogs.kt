package com.brivivel.android.app.fragments.quadanex

import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.android.app.model.attendee.Attendee

/**
 * Each helper sets the title, content and buttons, turns off cancellation with H = false so only a
 * button can dismiss the dialog, then shows it with q().
 */
fun MaterialDialog.Builder.showCallFailed(onTryAgain: () -> Unit, onCancel: () -> Unit) {
    r(R.string.call_failed)
    a(R.string.call_failed_description)
    o(R.string.try_again)
    z = MaterialDialog.SingleButtonCallback { _, _ -> onTryAgain() }
    i(android.R.string.cancel)
    A = MaterialDialog.SingleButtonCallback { _, _ -> onCancel() }
    // With cancellation off, back or an outside tap cannot dismiss the dialog, so onTryAgain or
    // onCancel always runs.
    H = false
    q()
}

fun MaterialDialog.Builder.showCallTimeout(callDuration: Int, onDismiss: () -> Unit) {
    r(R.string.time_limit_reached)
    // The description is formatted with callDuration, so the string resource must hold a matching
    // placeholder.
    c(context.getString(R.string.time_limit_reached_description, callDuration))
    o(R.string.close)
    z = MaterialDialog.SingleButtonCallback { _, _ -> onDismiss() }
    H = false
    q()
}

fun MaterialDialog.Builder.showEndCall(onEndCall: () -> Unit) {
    r(R.string.leave_meeting)
    a(R.string.leave_meeting_description)
    o(R.string.leave)
    // The salmon colour is applied to the confirm button here and in showEndOngoingCall, which
    // both end a call.
    l(ContextCompat.getColor(context, R.color.salmon))
    z = MaterialDialog.SingleButtonCallback { _, _ -> onEndCall() }
    i(android.R.string.cancel)
    H = false
    q()
}

fun MaterialDialog.Builder.showEndOngoingCall(callee: Attendee, onEndCall: () -> Unit) {
    r(R.string.end_ongoing_call)
    // The message names the callee through safeName, formatted into the end_ongoing_call_message
    // resource.
    c(context.getString(R.string.end_ongoing_call_message, callee.safeName))
    o(R.string.end_call)
    l(ContextCompat.getColor(context, R.color.salmon))
    z = MaterialDialog.SingleButtonCallback { _, _ -> onEndCall() }
    i(android.R.string.cancel)
    H = false
    q()
}

fun MaterialDialog.Builder.showLeaveSessionBeforeMeeting(onLeave: () -> Unit) {
    r(R.string.zoom_dialog_leave_session_title)
    a(R.string.leave_session_before_meeting)
    o(R.string.continue_verb)
    z = MaterialDialog.SingleButtonCallback { _, _ -> onLeave() }
    i(android.R.string.cancel)
    H = false
    q()
}
