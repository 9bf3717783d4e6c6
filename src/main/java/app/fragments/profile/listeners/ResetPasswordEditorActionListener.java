/*
 * Requests a password reset code from the first reset step when the keyboard's Done action fires.
 */
package app.fragments.profile.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brivivel.android.app.fragments.profile.ResetPasswordStep1Fragment;

public final class ResetPasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final ResetPasswordStep1Fragment fragment;

    public ResetPasswordEditorActionListener(ResetPasswordStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done is consumed by returning true; any other action ID returns false so the TextView
        // handles it normally.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.onRequestResetCodeClick();
            return true;
        }
        return false;
    }
}
