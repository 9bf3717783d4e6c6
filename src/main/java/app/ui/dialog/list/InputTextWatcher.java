/*
 * Watches a MaterialDialog input field and, on every text change, updates the positive button's
 * enabled state and the min/max length indicator from the new length.
 */
package app.ui.dialog.list;

import android.text.Editable;
import android.text.TextWatcher;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialogAccess;

public class InputTextWatcher implements TextWatcher {
    public final MaterialDialog dialog;
    public InputTextWatcher(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Length counts the characters of the text's string form.
        int length = s.toString().length();
        boolean emptyDisabled = !MaterialDialogAccess.inputAllowEmpty(dialog.getBuilder());
        // Empty input only counts when empty input is not allowed
        boolean notEmpty = emptyDisabled && length == 0;
        // When empty input is allowed, the button's enabled state is left untouched; otherwise it
        // is disabled exactly while the length is 0.
        if(emptyDisabled)
            dialog.getActionButton(DialogAction.POSITIVE).setEnabled(!notEmpty);
        // The indicator always gets the current length; for example, typing "ab" passes 2 with
        // notEmpty false.
        MaterialDialogAccess.invalidateInputMinMaxIndicator(dialog, length, notEmpty);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
