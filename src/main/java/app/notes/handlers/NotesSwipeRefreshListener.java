/*
 * Starts a sync through the notes fragment's briefcase helper when the user pulls to refresh; this
 * listener does not stop the refresh indicator itself.
 */
package app.notes.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivel.android.app.fragments.note.NotesFragment;

public final class NotesSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NotesFragment fragment;

    public NotesSwipeRefreshListener(NotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.mBriefcaseHelper.sync();
    }
}
