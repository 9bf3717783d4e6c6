/*
 * Closes the FavoritesNotesPagerFragment it was built with on any click. The clicked view is
 * ignored.
 */
package app.bookmarks.favorites;

import android.view.View;

import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;

public final class CloseFragmentClickListener implements View.OnClickListener {
  public final FavoritesNotesPagerFragment fragment;

  public CloseFragmentClickListener(FavoritesNotesPagerFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    fragment.closeFragment();
  }
}
