/*
 * Submits the access code when the keyboard's Done action fires, by calling the held fragment's
 * submit handler and consuming the event.
 */
package app.ui.callbacks;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brivivel.android.app.fragments.AccessCodeFragment;

import java.util.Objects;

public final class AccessCodeSubmitListener implements TextView.OnEditorActionListener {

    public final AccessCodeFragment fragment;

    public AccessCodeSubmitListener(AccessCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled;
        AccessCodeFragment fragment = this.fragment;
        // This check runs before the action is inspected, so a missing fragment throws for every
        // editor action, not only Done.
        Objects.requireNonNull(fragment);
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.onSubmitClick();
            handled = true;
        } else {
            handled = false;
        }
        // True consumes the event; false leaves other actions to the view's default handling.
        return handled;
    }
}
