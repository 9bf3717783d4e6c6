/*
 * Opens the notes list screen for the item in the pair's first slot; the second slot is not read.
 */
package app.dormeria;

import android.util.Pair;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.fragments.profiles.DormeRiaFragment;
import com.brivivel.android.app.utils.actions.Action0;

public final class ShowNotesAction implements Action0 {
    public final DormeRiaFragment fragment;
    public final Pair bookmarkPair;
    public ShowNotesAction(DormeRiaFragment fragment, Pair bookmarkPair) {
        this.fragment = fragment;
        this.bookmarkPair = bookmarkPair;
    }

    @Override
    public void call() {
        // The intersection cast requires the value to be both Bookmarkable and Parcelable;
        // otherwise ClassCastException is thrown when call runs.
        fragment.getBaseActivity().switchContent(NotesFragment.newInstance(fragment.getBaseActivity(),
                (Bookmarkable & android.os.Parcelable) bookmarkPair.first));
    }
}
