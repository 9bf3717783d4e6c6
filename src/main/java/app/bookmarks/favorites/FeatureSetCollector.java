/*
 * Reducer that hands the accumulated Set and the next BookmarkableFeature to
 * FavoritesNotesPagerFragment.collectFeatureItems. It then returns the same Set instance, so all
 * changes build up in the seed set itself.
 */
package app.bookmarks.favorites;

import androidx.annotation.NonNull;

import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.model.features.BookmarkableFeature;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.Set;

public final class FeatureSetCollector
    implements BiFunction<Set, BookmarkableFeature, Set> {
  public static final FeatureSetCollector instance = new FeatureSetCollector();

  @Override
  public Set apply(@NonNull Set accumulated, @NonNull BookmarkableFeature next) {
    FavoritesNotesPagerFragment.collectFeatureItems(accumulated, next);
    return accumulated;
  }
}
