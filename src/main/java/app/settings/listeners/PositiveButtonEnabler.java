/*
 * Single-choice list callback that enables the dialog's positive button as soon as any item is
 * selected; returning true lets the selection stand.
 */
package app.settings.listeners;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class PositiveButtonEnabler implements MaterialDialog.ListCallbackSingleChoice {
    public static final PositiveButtonEnabler INSTANCE = new PositiveButtonEnabler();

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence charSequence) {
        materialDialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
        return true;
    }
}
