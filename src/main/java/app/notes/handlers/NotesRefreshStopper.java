/*
 * Stops the notes screen's swipe-refresh spinner on every emission. The Boolean received is
 * ignored, so refreshing is always set to false.
 */
package app.notes.handlers;

import com.brivivel.android.app.fragments.note.NotesFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class NotesRefreshStopper implements Consumer<Boolean> {
    public final NotesFragment fragment;

    public NotesRefreshStopper(NotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean refreshing) {
        fragment.mSwipeRefreshLayout.setRefreshing(false);
    }
}
