/*
 * Moves input focus to the add-email fragment's first edit text and asks for the keyboard each
 * time a Long arrives; the emitted value itself is ignored.
 */
package app.fragments.profile.listeners;

import com.brivivel.android.app.fragments.profile.AddEmailFragment;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Consumer;

public final class AddEmailFocusConsumer implements Consumer<Long> {
    public final AddEmailFragment fragment;

    public AddEmailFocusConsumer(AddEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Long aLong) {
        Utils.requestFocusAndKeyboard(fragment.firstEditText.getEditText());
    }
}
