/*
 * Pull-to-refresh listener that starts a sync through the fragment's briefcase helper each time
 * the user swipes the list down.
 */
package app.ui.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;

public final class BriefcaseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FavoritesNotesByEventFragment fragment;

    public BriefcaseRefreshListener(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.mBriefcaseHelper.sync();
    }
}
