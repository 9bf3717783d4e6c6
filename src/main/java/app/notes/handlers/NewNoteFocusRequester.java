/*
 * Each time a Long arrives, focuses the new-note message field and requests the keyboard for it.
 * The value itself is ignored.
 */
package app.notes.handlers;

import com.brivivel.android.app.fragments.note.NewNoteFragment;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Consumer;

public final class NewNoteFocusRequester  implements Consumer<Long> {

    public final NewNoteFragment fragment;

    public NewNoteFocusRequester(NewNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Long l) {
        Utils.requestFocusAndKeyboard(fragment.mMessageEditText);
    }
}
