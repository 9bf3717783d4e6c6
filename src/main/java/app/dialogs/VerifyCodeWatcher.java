/*
 * Text watcher for VerifyCodeFragment that applies the same checks as EnableButtonWatcher: the
 * phone text after PhoneNumberUtil.d must be longer than four characters, and the code must be
 * exactly six characters. It also copies the phone result into the verify view's field t. It calls
 * the view's a() whenever c0 is null. It does nothing until all four owner views exist.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import com.zipow.videobox.view.ZMVerifyCodeView;

import us.zoom.androidlib.util.PhoneNumberUtil;

public class VerifyCodeWatcher implements TextWatcher {

    public final VerifyCodeFragment owner;

    public VerifyCodeWatcher(VerifyCodeFragment owner) {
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

        if (owner.codeInput == null || owner.phoneInput == null || owner.verifyView == null
                || owner.confirmButton == null) {
            return;
        }

        String phoneString = owner.phoneInput.getText().toString();

        String phoneNo = PhoneNumberUtil.d(phoneString);

        String code = owner.codeInput.getText().toString();
        // For example, a five-character result from d gives true and four gives false; a code of
        // five or seven characters gives false.
        boolean phoneEntered = phoneNo.length() > 4;
        boolean codeEntered = code.length() == 6;// Current code length is six.

        ZMVerifyCodeView verifyView = owner.verifyView;
        // t is updated on every edit, even when the code is not complete yet, so the verify view
        // follows the phone check independently of the button.
        verifyView.t = phoneEntered;

        if (verifyView.c0 == null) {
            verifyView.a();
        }

        // The button needs both checks, so a valid phone number with a partial code keeps it
        // disabled.
        owner.confirmButton.setEnabled(phoneEntered && codeEntered);
    }
}
