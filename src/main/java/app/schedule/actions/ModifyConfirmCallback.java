/*
 * Dialog button callback confirming a modification: it runs the supplied action, then logs a
 * registration-modify event, the same steps ModifyLogAction performs as a Function0.
 */
package app.schedule.actions;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.utils.actions.Action0;

public final class ModifyConfirmCallback implements MaterialDialog.SingleButtonCallback {
    public final Action0 action;

    public ModifyConfirmCallback(Action0 action0) {
        this.action = action0;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // The action comes first; if it throws, the modify event is not logged.
        this.action.call();
        Logbook.logRegistrationModify();
    }
}
