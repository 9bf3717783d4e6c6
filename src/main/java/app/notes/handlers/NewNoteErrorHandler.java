/*
 * Turns an error from the new-note stream into a user error that carries a localized message and a
 * fixed log text.
 */
package app.notes.handlers;

import com.brivivel.android.app.fragments.note.NewNoteFragment;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.functions.Consumer;

public final class NewNoteErrorHandler implements Consumer<Throwable> {
    public final NewNoteFragment fragment;

    public NewNoteErrorHandler(NewNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) {
        // The NewNoteDismissListener handed over closes the fragment when that listener fires.
        Utils.userError(
                fragment.getContext(),
                throwable,
                fragment.getString(R.string.cant_open_note_editing_screen),
                "Unable to find note's target",
                new NewNoteDismissListener(fragment));
    }
}
