/*
 * Keeps VerifyCodeFragment's confirm button in step with its inputs after every edit. The button
 * is enabled only when the phone text passed through PhoneNumberUtil.d is longer than four
 * characters and the code text is exactly six characters long. Only afterTextChanged does any
 * work.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import us.zoom.androidlib.util.PhoneNumberUtil;

public class EnableButtonWatcher implements TextWatcher {

    public final VerifyCodeFragment owner;

    public EnableButtonWatcher(VerifyCodeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // If any of the owner's four views is missing, the button keeps whatever state it already
        // has.
        if (owner.codeInput == null || owner.phoneInput == null || owner.verifyView == null
                || owner.confirmButton == null) {
            return;
        }

        String phoneString = owner.phoneInput.getText().toString();

        String phoneNo = PhoneNumberUtil.d(phoneString);

        String code = owner.codeInput.getText().toString();

        // For example, a result of five characters from d combined with a six-character code
        // enables the button; four characters, or a five-character code, disables it.
        owner.confirmButton.setEnabled(
                phoneNo.length() > 4
                        &&
                        code.length() == 6 // Current code length is six.
        );
    }
}
