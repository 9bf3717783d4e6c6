package app.bookmarks.favorites;

import androidx.annotation.NonNull;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class FeatureGroupsBuilder
    implements Function<List<BookmarkBriefcase>, Observable<List<FeatureBriefcaseGroup>>> {
  public final FavoritesNotesPagerFragment fragment;

  public FeatureGroupsBuilder(FavoritesNotesPagerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Observable<List<FeatureBriefcaseGroup>> apply(@NonNull List<BookmarkBriefcase> norlarix) {
    // Groups the norlarix using the fragment's config and settings providers. getActivity is
    // read at call time and returns null once the fragment is detached.
    return FavoritesNotesPagerFragment.buildFeatureBriefcaseGroups(norlarix,
        fragment.appConfigsProvider, fragment.appSettingsProvider, fragment.getActivity());
  }
}
