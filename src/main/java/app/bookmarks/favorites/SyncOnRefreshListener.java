/*
 * On a pull-to-refresh gesture, asks the fragment's briefcaseHelper to sync. Nothing here stops
 * the spinner, so that must happen elsewhere.
 */
package app.bookmarks.favorites;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivel.android.app.fragments.bookmarks.FavoritesFragment;

public final class SyncOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final FavoritesFragment fragment;

  public SyncOnRefreshListener(FavoritesFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onRefresh() {
    fragment.briefcaseHelper.sync();
  }
}
