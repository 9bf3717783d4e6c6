/*
 * Turns the keyboard's Done action into a submit on a credential-editing fragment.
 */
package app.fragments.profile.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brivivel.android.app.fragments.profile.AbstractCredentialsModifyFragment;

public final class CredentialsSubmitListener implements TextView.OnEditorActionListener {
    public final AbstractCredentialsModifyFragment fragment;

    public CredentialsSubmitListener(AbstractCredentialsModifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only IME_ACTION_DONE triggers submit, and returning true consumes it; false for any
        // other action lets the TextView apply its default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.onSubmitClick();
            return true;
        }
        return false;
    }
}
