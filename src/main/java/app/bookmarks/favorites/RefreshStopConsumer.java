/*
 * Stops the fragment's swipe-refresh spinner whenever a Boolean arrives. The value is ignored, so
 * true and false both end the animation.
 */
package app.bookmarks.favorites;

import androidx.annotation.NonNull;

import com.brivivel.android.app.fragments.bookmarks.FavoritesFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class RefreshStopConsumer implements Consumer<Boolean> {
  public final FavoritesFragment fragment;

  public RefreshStopConsumer(FavoritesFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void accept(@NonNull Boolean isExecutionFinished) {
    fragment.mSwipeRefreshLayout.setRefreshing(false);
  }
}
