/*
 * Forwards a long press on a note row to the adapter, using the row position fixed when the
 * listener was created.
 */
package app.images;

import android.view.View;

import com.brivivel.android.app.adapters.NotesAdapter;

public final class NoteLongClickListener implements View.OnLongClickListener {
    public final NotesAdapter notesAdapter;
    public final int position;

    public NoteLongClickListener(NotesAdapter notesAdapter, int position) {
        this.notesAdapter = notesAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        this.notesAdapter.onNoteItemLongClick(this.position, view);
        // Returning true marks the long press as handled, so no ordinary click follows it.
        return true;
    }
}
