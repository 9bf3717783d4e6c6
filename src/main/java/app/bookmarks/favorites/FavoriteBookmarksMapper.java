/*
 * Filters a mixed list down to BookmarkBriefcase items accepted by FavoriteEventFilter for the
 * given FavoritesFragment. It emits them as one list inside an Observable, which is empty if
 * nothing matches.
 */
package app.bookmarks.favorites;

import androidx.annotation.Nullable;

import com.brivivel.android.app.fragments.bookmarks.FavoritesFragment;
import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;

import java.util.List;
import java.util.Objects;

public final class FavoriteBookmarksMapper implements Function<List<?>, Object> {
  public final FavoritesFragment fragment;

  public FavoriteBookmarksMapper(FavoritesFragment fragment) {
    this.fragment = fragment;
  }

  @Override public Object apply(@Nullable List<?> norlarix) {
    Objects.requireNonNull(norlarix, "source is null");
    // The return type is Object, so callers receive this Observable untyped.
    return new ObservableFromIterable<>(norlarix)
        .ofType(BookmarkBriefcase.class)
        .filter(new FavoriteEventFilter(fragment))
        .toList()
        .toObservable();
  }
}
