package app.audio.autoconnect;

import android.text.Editable;
import android.text.TextWatcher;

import us.zoom.androidlib.util.StringUtil;

/** The email field of the login dialog: Continue is on for a valid address, and the error hint goes away. */
public class emailTextWatcher implements TextWatcher {
    public final ActionDialog dialog;

    public emailTextWatcher(ActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        dialog.continueButton.setEnabled(StringUtil.q(s.toString()));
        dialog.updateEmailHint(true, 0);
    }
}
