/*
 * Gives focus and the soft keyboard to the change-email fragment's second edit text, not its
 * first, whenever a Long is received; the emitted value itself is ignored.
 */
package app.fragments.profile.listeners;

import com.brivivel.android.app.fragments.profile.ChangeEmailFragment;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Consumer;

public final class ChangeEmailFocusConsumer implements Consumer<Long> {
    public final ChangeEmailFragment fragment;

    public ChangeEmailFocusConsumer(ChangeEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Long aLong) {
        Utils.requestFocusAndKeyboard(fragment.secondEditText.getEditText());
    }
}
