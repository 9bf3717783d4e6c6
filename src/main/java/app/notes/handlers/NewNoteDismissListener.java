/*
 * Closes the new-note fragment whenever its dialog is dismissed, by any means, by delegating the
 * teardown to the fragment's closeFragment method.
 */
package app.notes.handlers;

import android.content.DialogInterface;

import com.brivivel.android.app.fragments.note.NewNoteFragment;

public final class NewNoteDismissListener implements DialogInterface.OnDismissListener {
    public final NewNoteFragment fragment;

    public NewNoteDismissListener(NewNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.closeFragment();
    }
}
