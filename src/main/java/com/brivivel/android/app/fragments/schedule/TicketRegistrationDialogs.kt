/*
 * Extension functions that fill in a MaterialDialog builder and show it at once for session
 * registration flows. Each confirm callback runs only from the positive button.
 * showModifyConfirmation and showOpenConfirmation pick the dialog from the session's
 * RegistrationStatus. Informational cases offer only a close button, so their callback is never
 * invoked.
 */
package com.brivivel.android.app.fragments.schedule

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.android.app.analytics.Logbook
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.mvp.schedule.RegistrationSession
import com.brivivel.android.app.mvp.schedule.RegistrationStatus
import org.threeten.bp.ZoneId

/**
 * Cancel has no handler here, so only the register button reaches onConfirm.
 */
fun MaterialDialog.Builder.showCompleteConfirmation(onConfirm: () -> Unit) {
    title(R.string.complete_registration_confirm_title)
    content(R.string.complete_registration_confirm_message)
    negativeText(android.R.string.cancel)
    positiveText(R.string.register)
    onPositive { _: MaterialDialog, _: DialogAction ->
        onConfirm()
    }
    show()
}

fun MaterialDialog.Builder.showLeaveConfirmation(onConfirm: () -> Unit) {
    title(R.string.leave_session_registration_title)
    content(R.string.leave_session_registration_message)
    negativeText(android.R.string.cancel)
    positiveText(R.string.leave)
    // This is the only dialog here that tints its positive button, using the salmon color
    // resource.
    positiveColorRes(R.color.salmon)
    onPositive { _: MaterialDialog, _: DialogAction ->
        onConfirm()
    }
    show()
}

fun showModifyConfirmation(context: Context,
                           fragmentManager: FragmentManager,
                           session: RegistrationSession,
                           overlappedSessions: List<Session>,
                           timezone: ZoneId?, onPositive: () -> Unit) {
    // A builder is created for every status, but the overlapped branch never uses or shows it.
    MaterialDialog.Builder(context).apply {
        // Statuses not listed, such as AVAILABLE or REGISTERED_OPTIONAL, fall into the empty else
        // branch and show nothing.
        when (session.status) {
            // Overlap handling is passed to OverlapConfirmationFragment along with onPositive, the
            // list of clashing sessions and the timezone; this is the only branch where onPositive
            // can run.
            RegistrationStatus.AVAILABLE_OVERLAPPED -> {
                OverlapConfirmationFragment.show(
                        session, overlappedSessions, timezone,
                        fragmentManager, onPositive
                )
            }
            // This branch and the two below are informational only: they have a close button and
            // no positive action.
            RegistrationStatus.REGISTERED -> {
                title(R.string.included_session)
                content(R.string.modify_included_session_message)
                negativeText(R.string.close)
                show()
            }
            RegistrationStatus.UNAVAILABLE -> {
                title(R.string.unavailable_session)
                content(R.string.modify_unavailable_session_message)
                negativeText(R.string.close)
                show()
            }
            RegistrationStatus.FULL -> {
                title(R.string.session_full)
                content(R.string.session_full_alert_message)
                negativeText(R.string.close)
                show()
            }
            else -> {
            }
        }
    }
}

/**
 * Unlike showModifyConfirmation, AVAILABLE_OVERLAPPED gets the same completion dialog as AVAILABLE
 * here, with no list of overlapping sessions.
 */
fun MaterialDialog.Builder.showOpenConfirmation(session: RegistrationSession, onPositiveClick: () -> Unit) {
    when (session.status) {
        RegistrationStatus.REGISTERED,
        RegistrationStatus.REGISTERED_OPTIONAL -> {
            title(R.string.included_session)
            content(R.string.modify_included_session_message)
            negativeText(R.string.close)
            show()
        }

        RegistrationStatus.AVAILABLE,
        RegistrationStatus.AVAILABLE_OVERLAPPED -> {
            // The tap is logged before the dialog appears, so it is counted even if the user then
            // cancels.
            Logbook.logRegistrationTapAvailable()
            title(R.string.available_session)
            content(R.string.complete_registration_for_available_session_message)
            negativeText(android.R.string.cancel)
            // The empty negative handler adds no behaviour of its own.
            onNegative { _: MaterialDialog, _: DialogAction -> }
            positiveText(R.string.complete_registration)
            onPositive { _: MaterialDialog, _: DialogAction ->
                onPositiveClick()
            }
            show()
        }

        RegistrationStatus.UNAVAILABLE -> {
            // Only available and unavailable taps are logged; registered and full taps are not.
            Logbook.logRegistrationTapUnavailable()
            title(R.string.unavailable_session)
            content(R.string.modify_unavailable_session_message)
            negativeText(R.string.close)
            show()
        }

        RegistrationStatus.FULL -> {
            title(R.string.session_full)
            content(R.string.session_full_alert_message)
            negativeText(R.string.close)
            show()
        }

        else -> {
        }
    }
}
