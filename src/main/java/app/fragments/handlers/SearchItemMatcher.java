/*
 * Decides whether one searchable item matches a query: by the item itself, or, when the feature is
 * currently grouped, by the item's group name, with a localized uncategorized label for items that
 * have none.
 */
package app.fragments.handlers;

import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;
import com.brivivel.android.app.model.features.GroupedFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.GroupedItem;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.functions.Predicate;

public final class SearchItemMatcher implements Predicate<SearchableItem> {
    public final SearchableFeatureFragment fragment;
    public final String query;
    public final Feature feature;

    public SearchItemMatcher(SearchableFeatureFragment fragment, String query, Feature feature) {
        this.fragment = fragment;
        this.query = query;
        this.feature = feature;
    }

    @Override
    public final boolean test(SearchableItem searchableItem) {
        if (Utils.match(query, searchableItem)) return true;
        // Only a grouped feature with grouping on gets the group-name fallback; every other item
        // that fails its own match is rejected.
        if (feature instanceof GroupedFeature && ((GroupedFeature) feature).isGrouped()) {
            GroupedFeature<GroupedItem> grouped = (GroupedFeature<GroupedItem>) feature;
            // The cast to GroupedItem throws if an item in a grouped feature is of another type.
            String category = grouped.getGroupName((GroupedItem) searchableItem);
            if (category == null) category = fragment.getString(R.string.uncategorized);

            return Utils.match(query, category);
        }

        return false;
    }
}
