/*
 * Passes a briefcase only when its bookmark type is favorite, it is not hidden, and its event id
 * equals the fragment's briefcaseEventId, read at each test.
 */
package app.bookmarks.favorites;

import androidx.annotation.Nullable;

import com.brivivel.android.app.fragments.bookmarks.FavoritesFragment;
import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;

import io.reactivex.rxjava3.functions.Predicate;

public final class FavoriteEventFilter implements Predicate<BookmarkBriefcase> {
  public final FavoritesFragment fragment;

  public FavoriteEventFilter(FavoritesFragment fragment) {
    this.fragment = fragment;
  }

  @Override public boolean test(@Nullable BookmarkBriefcase bookmarkBriefcase) {
    // The checks short-circuit in order, so the event-id comparison runs only for visible
    // favorites. fragment.briefcaseEventId must be non-null, because equals is called on it.
    return BookmarkBriefcase.BookmarkType.favorite.equals(bookmarkBriefcase.getBookmarkType()) &&
           !bookmarkBriefcase.isBriefcaseHidden() &&
           fragment.briefcaseEventId
               .equals(bookmarkBriefcase.getEventId());
  }
}
