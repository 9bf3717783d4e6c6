/*
 * Starts an email login from the keyboard's Done action.
 */
package app.fragments.profile.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brivivel.android.app.fragments.profile.LoginFragment;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginFragment fragment;

    public LoginEditorActionListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done calls loginWithEmail and reports the action as handled; other action IDs
        // return false so the TextView's default behaviour still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.loginWithEmail();
            return true;
        }
        return false;
    }
}
