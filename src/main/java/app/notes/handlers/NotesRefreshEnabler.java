/*
 * Enables the notes fragment's swipe-to-refresh layout once a profile arrives; the profile's
 * content is not checked, and later emissions just enable it again.
 */
package app.notes.handlers;

import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.model.profile.Profile;

import io.reactivex.rxjava3.functions.Consumer;

public final class NotesRefreshEnabler implements Consumer<Profile> {
    public final NotesFragment fragment;

    public NotesRefreshEnabler(NotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Profile profile) {
        fragment.mSwipeRefreshLayout.setEnabled(true);
    }
}
