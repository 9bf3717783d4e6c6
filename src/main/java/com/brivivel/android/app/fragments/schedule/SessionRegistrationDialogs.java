/*
 * Static helpers that show dialogs about a session's registration and its reminders.
 * showModificationDialog picks a dialog from the ordinal of the session's status. Some statuses
 * get an information-only dialog, one gets a removal confirmation that hands the caller's callback
 * to ModifyConfirmCallback, and one opens OverlapConfirmationFragment with the included sessions.
 * showReminderDialog offers four fixed Reminder choices in a bottom sheet and passes the picked
 * one to a consumer, and showSetReminderForAllRegisteredSessionsDialog asks yes or no, with a
 * separate callback for each answer. The cases depend on ordinals, so reordering the status
 * constants changes which dialog appears.
 */
package com.brivivel.android.app.fragments.schedule;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

import app.schedule.actions.ApplyReminderToAllCallback;
import app.schedule.actions.ApplyReminderToOneCallback;
import app.schedule.actions.CancelModifyCallback;
import app.schedule.actions.ModifyConfirmCallback;
import app.schedule.actions.ModifyLogAction;
import app.schedule.actions.ReminderItemFunction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.mvp.schedule.RegistrationSession;
import com.brivivel.android.app.utils.Reminder;
import com.brivivel.android.app.utils.actions.Action0;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.ZoneId;

public class SessionRegistrationDialogs {

    public static void showModificationDialog(Context context, FragmentManager fragmentManager, RegistrationSession session, ZoneId displayTimezone,
                                              List<? extends Session> includedSessions, Action0 callback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        // Cases are positions of the registration status constants
        switch (session.getStatus().ordinal()) {
            // Information only: one close button, no callback.
            case 0:
                Logbook.logRegistrationTapIncluded();
                builder.title(R.string.included_session);
                builder.content(R.string.modify_included_session_message);
                builder.negativeText(R.string.close);
                builder.show();
                break;
            case 1:
                Logbook.logRegistrationTapRegistered();
                builder.title(R.string.registered_session);
                builder.content(R.string.modify_registered_session_message);
                builder.negativeText(android.R.string.cancel);
                // A shared callback instance is used for cancel; the caller's callback goes only
                // to the positive button.
                builder.onNegative(CancelModifyCallback.INSTANCE);

                builder.positiveText(R.string.remove);
                builder.positiveColor(ContextCompat.getColor(context, R.color.salmon));
                // The caller's callback is given to ModifyConfirmCallback, which the dialog runs
                // when the user taps remove.
                builder.onPositive(new ModifyConfirmCallback(callback));
                builder.show();
                break;
            case 3:
                // If the caller passes no display zone, the zone from the session's own settings
                // is used.
                if (displayTimezone == null) {
                    displayTimezone = session.settings().zoneId();
                }
                // This case opens a fragment instead of the builder, so no MaterialDialog is
                // shown, and the callback reaches it wrapped in ModifyLogAction.
                OverlapConfirmationFragment.show(session, includedSessions, displayTimezone, fragmentManager, new ModifyLogAction(callback));
                break;
            // Case labels are matched by value, so listing 6 before 4 does not change behaviour.
            case 6:
                Logbook.logRegistrationTapUnavailable();
                builder.title(R.string.unavailable_session);
                builder.content(R.string.modify_unavailable_session_message);
                builder.negativeText(R.string.close);
                builder.show();
                break;
            // Unlike the other information-only cases, this one logs nothing.
            case 4:
                builder.title(R.string.session_full);
                builder.content(R.string.session_full_alert_message);
                builder.negativeText(R.string.close);
                builder.show();
                // Ordinals with no case here, such as 2 and 5, show no dialog and log nothing.
                break;
        }
    }

    public static void showModificationDisabledDialog(Context context, RegistrationSession session) {
        switch (session.getStatus().ordinal()) {
            // Ordinals 5 and 6 share the modification-disabled message; every other ordinal falls
            // to the default message.
            case 5:
            case 6:
                Logbook.logRegistrationTapModificationDisabled();
                new MaterialDialog.Builder(context)
                        .content(R.string.modification_disabled_message)
                        .negativeText(R.string.close)
                        .show();
                break;
            default:
                Logbook.logRegistrationTapAlreadyRegistered();
                new MaterialDialog.Builder(context)
                        .content(R.string.registered_session_modification_disabled_message)
                        .negativeText(R.string.close)
                        .show();
        }
    }


    public static void showReminderDialog(FragmentManager fragmentManager, Consumer<Reminder> reminderConsumer) {
        // The order of these adds is the order the choices appear in the sheet, with NONE last.
        ArrayList<ReminderItem> reminders = new ArrayList<>();
        reminders.add(new ReminderItem(Reminder.MIN_10));
        reminders.add(new ReminderItem(Reminder.MIN_30));
        reminders.add(new ReminderItem(Reminder.MIN_60));
        reminders.add(new ReminderItem(Reminder.NONE));

        // ReminderItemFunction wraps the consumer and is set as the sheet's item click handler.
        RemindersBottomSheet.show(fragmentManager, reminders)
                .setOnItemClick(new ReminderItemFunction(reminderConsumer));
    }

    public static void showSetReminderForAllRegisteredSessionsDialog(Context context, int sessionCount, Action0 yesCallback, Action0 noCallback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        // The count is passed as a string into the format placeholder, so 3 becomes "3" in the
        // message.
        builder.content(context.getString(R.string.set_reminder_for_all_sessions, String.valueOf(sessionCount)));

        builder.positiveText(R.string.yes);
        // Yes and no each wrap their own callback, so only one of the two runs per answer.
        builder.onPositive(new ApplyReminderToAllCallback(yesCallback));

        builder.negativeText(R.string.no);
        builder.onNegative(new ApplyReminderToOneCallback(noCallback));

        builder.show();
    }
}
