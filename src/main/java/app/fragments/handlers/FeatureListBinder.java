/*
 * Consumer that hands each emitted list of searchable items to the fragment's bindList together
 * with the feature fixed at construction, so results are always bound for that one feature.
 */
package app.fragments.handlers;

import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.SearchableItem;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class FeatureListBinder implements Consumer<List<SearchableItem>> {
    public final SearchableFeatureFragment fragment;
    /**
     * Set once in the constructor; every list is bound against it.
     */
    public final Feature feature;

    public FeatureListBinder(SearchableFeatureFragment fragment, Feature feature) {
        this.fragment = fragment;
        this.feature = feature;
    }

    @Override
    public final void accept(List<SearchableItem> items) {
        fragment.bindList(items, feature);
    }
}
