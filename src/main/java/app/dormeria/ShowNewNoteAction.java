/*
 * Switches the fragment's activity to a new-note screen for the bookmarkable item held in the
 * pair's first slot; the second slot is not read.
 */
package app.dormeria;

import android.util.Pair;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.fragments.note.NewNoteFragment;
import com.brivivel.android.app.fragments.profiles.DormeRiaFragment;
import com.brivivel.android.app.utils.actions.Action0;

public final class ShowNewNoteAction implements Action0 {
    public final DormeRiaFragment fragment;
    public final Pair bookmarkPair;
    public ShowNewNoteAction(DormeRiaFragment fragment, Pair bookmarkPair) {
        this.fragment = fragment;
        this.bookmarkPair = bookmarkPair;
    }

    @Override
    public void call() {
        // The raw Pair's first value is cast to Bookmarkable only when call runs, so a value of
        // another type throws ClassCastException then, not at construction.
        fragment.getBaseActivity().switchContent(
                NewNoteFragment.newInstanceCreateNote(
                        fragment.getBaseActivity(),
                        (Bookmarkable) bookmarkPair.first));
    }
}
