/*
 * Handles the Boolean result of an access-code check. On success it finishes the hosting activity.
 * On failure it may flag the field with an error and then refocuses it.
 */
package app.ui.callbacks;

import android.text.TextUtils;

import com.brivivel.android.app.fragments.AccessCodeFragment;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.functions.Consumer;

public final class AccessCodeResultConsumer implements Consumer {
    public final AccessCodeFragment fragment;

    public AccessCodeResultConsumer(AccessCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        AccessCodeFragment fragment = this.fragment;
        Boolean success = (Boolean) o;
        // This runs before the branch, so the progress layout returns to its content state for
        // both results.
        fragment.mProgressLayout.switchState(ProgressLayout.State.CONTENT);
        // The emitted Boolean is unboxed here, so a null emission throws NullPointerException.
        if (!success) {
            // A blank field gets focus but no error text. For example, submitting empty input only
            // reopens the keyboard, while a wrong non-empty code also shows the invalid-id
            // message.
            if (!TextUtils.isEmpty(fragment.mAccessCode.getEditText().getText())) {
                fragment.mAccessCode.setError(fragment.getString(R.string.invalid_event_id));
            }
            Utils.requestFocusAndKeyboard(fragment.mAccessCode.getEditText());
        } else {
            fragment.getBaseActivity().finish();
        }
    }
}
