/*
 * Enables the fragment's swipe-to-refresh layout on every emitted Profile. The profile's contents
 * are never read, so a repeated emission simply sets enabled to true again.
 */
package app.bookmarks.favorites;

import androidx.annotation.NonNull;

import com.brivivel.android.app.fragments.bookmarks.FavoritesFragment;
import com.brivivel.android.app.model.profile.Profile;

import io.reactivex.rxjava3.functions.Consumer;

public final class SwipeEnableConsumer implements Consumer<Profile> {
  public final FavoritesFragment fragment;

  public SwipeEnableConsumer(FavoritesFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void accept(@NonNull Profile profile) {
    fragment.mSwipeRefreshLayout.setEnabled(true);
  }
}
