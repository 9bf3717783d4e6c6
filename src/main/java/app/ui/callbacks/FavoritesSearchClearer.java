/*
 * Rx consumer that ignores the value it receives and clears the search on the favourites
 * fragment's SearchView through withSearchView. Any emission leads to the same reset.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;
import com.brivivel.android.app.widget.search.SearchView;

import io.reactivex.rxjava3.functions.Consumer;

public final class FavoritesSearchClearer implements Consumer {
    public final FavoritesNotesByEventFragment fragment;

    public FavoritesSearchClearer(FavoritesNotesByEventFragment favoritesNotesByEventFragment) {
        this.fragment = favoritesNotesByEventFragment;
    }

    public void accept(Object obj) {
        this.fragment.withSearchView((androidx.core.util.Consumer<SearchView>) SearchView::clearSearch);
    }
}
