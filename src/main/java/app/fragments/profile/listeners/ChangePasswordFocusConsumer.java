/*
 * Gives focus and the soft keyboard to the change-password fragment's first edit text whenever a
 * Long is received; the value is ignored, so only the timing of the emission matters.
 */
package app.fragments.profile.listeners;

import com.brivivel.android.app.fragments.profile.ChangePasswordFragment;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Consumer;

public final class ChangePasswordFocusConsumer implements Consumer<Long> {
    public final ChangePasswordFragment fragment;

    public ChangePasswordFocusConsumer(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Long aLong) {
        Utils.requestFocusAndKeyboard(fragment.firstEditText.getEditText());
    }
}
