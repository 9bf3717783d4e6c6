/*
 * Shared single-choice list callback that enables the dialog's positive button as soon as any item
 * is chosen.
 */
package app.schedule.actions;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class EnablePositiveButtonCallback implements MaterialDialog.ListCallbackSingleChoice {
    public static final EnablePositiveButtonCallback INSTANCE = new EnablePositiveButtonCallback();

    @Override
    public final boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence charSequence) {
        materialDialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
        // Returning true accepts the selection, so the chosen row stays marked.
        return true;
    }
}
