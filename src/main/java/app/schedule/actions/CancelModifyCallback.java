/*
 * Stateless dialog button callback whose only effect is logging that a registration modification
 * was cancelled.
 */
package app.schedule.actions;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.analytics.Logbook;

public final class CancelModifyCallback implements MaterialDialog.SingleButtonCallback {
    /**
     * It holds no state, so this one shared instance serves every dialog it is attached to.
     */
    public static final CancelModifyCallback INSTANCE = new CancelModifyCallback();

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        Logbook.logRegistrationCancelModify();
    }
}
