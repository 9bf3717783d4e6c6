/*
 * Handles a dialog button click by finishing the new-note fragment's base activity, whichever
 * button index arrives in which.
 */
package app.notes.handlers;

import android.content.DialogInterface;

import com.brivivel.android.app.fragments.note.NewNoteFragment;

public final class NewNoteCancelListener implements DialogInterface.OnClickListener {
    public final NewNoteFragment fragment;

    public NewNoteCancelListener(NewNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getBaseActivity().finish();
    }
}
