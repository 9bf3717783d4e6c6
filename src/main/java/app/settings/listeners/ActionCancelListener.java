/*
 * Adapts an Action0 to a dialog cancel listener: each time the dialog is cancelled, the stored
 * action runs once, whichever dialog fired.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import com.brivivel.android.app.utils.actions.Action0;

public final class ActionCancelListener implements DialogInterface.OnCancelListener {
    public final Action0 action;

    public ActionCancelListener(Action0 action0) {
        this.action = action0;
    }

    public void onCancel(DialogInterface dialogInterface) {
        this.action.call();
    }
}
