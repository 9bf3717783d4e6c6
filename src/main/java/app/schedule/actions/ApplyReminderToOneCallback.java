/*
 * Dialog button callback that runs the supplied action, then logs an apply-to-one reminder
 * analytics event; the dialog and button arguments are ignored.
 */
package app.schedule.actions;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.utils.actions.Action0;

public final class ApplyReminderToOneCallback implements MaterialDialog.SingleButtonCallback {
    public final Action0 action;

    public ApplyReminderToOneCallback(Action0 action0) {
        this.action = action0;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // Logging follows the action, so if call() throws, no event is recorded.
        this.action.call();
        Logbook.logRegistrationApplyReminderToOne();
    }
}
