package app.audio.autoconnect;

import android.text.Editable;
import android.text.TextWatcher;

/** The domain field of the login dialog: Continue is on once a domain is typed, and the error hint goes away. */
public class domainTextWatcher implements TextWatcher {
    public final ActionDialog dialog;

    public domainTextWatcher(ActionDialog dialog) {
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
        dialog.continueButton.setEnabled(s.toString().trim().length() > 0);
        dialog.updateDomainHint(true);
    }
}
