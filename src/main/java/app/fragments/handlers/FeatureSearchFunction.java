/*
 * Maps a search query to an observable list of the feature's items that match it. A null item list
 * gives an empty list, an empty or null query gives all items unfiltered, and any other query runs
 * each item through the item matcher and collects the matches into one list that is emitted once.
 */
package app.fragments.handlers;

import android.text.TextUtils;

import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.SearchableItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public final class FeatureSearchFunction implements Function<String, Observable<List<SearchableItem>>> {
    public final SearchableFeatureFragment fragment;
    public final Feature feature;

    public FeatureSearchFunction(SearchableFeatureFragment fragment, Feature feature) {
        this.fragment = fragment;
        this.feature = feature;
    }

    @Override
    public final Observable<List<SearchableItem>> apply(String query) {
        Timber.d("search query = %s", query);
        // The cast throws ClassCastException if the feature does not hold items, so only
        // item-holding features may be searched.
        HasItems<SearchableItem> itemsHolder = (HasItems<SearchableItem>) feature;
        if (itemsHolder.getItems() == null) {
            return Observable.just(Collections.<SearchableItem>emptyList());
        } else if (TextUtils.isEmpty(query)) {
            return Observable.just(itemsHolder.getItems());
        } else {
            return Observable.fromIterable(itemsHolder.getItems())
                .filter(new SearchItemMatcher(fragment, query, feature))
                .toList()
                .toObservable();
        }
    }
}
