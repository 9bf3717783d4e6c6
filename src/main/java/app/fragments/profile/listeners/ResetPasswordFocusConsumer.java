/*
 * Focuses the email edit text of the first reset-password step and opens the keyboard whenever a
 * Long is emitted; only the timing of the emission matters, not its value.
 */
package app.fragments.profile.listeners;

import com.brivivel.android.app.fragments.profile.ResetPasswordStep1Fragment;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Consumer;

public final class ResetPasswordFocusConsumer implements Consumer<Long> {
    public final ResetPasswordStep1Fragment fragment;

    public ResetPasswordFocusConsumer(ResetPasswordStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Long aLong) {
        Utils.requestFocusAndKeyboard(fragment.mEmailEditText.getEditText());
    }
}
