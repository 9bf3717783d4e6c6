/*
 * Combines the latest search text with an Observable of items: a null search returns the items
 * unchanged, and otherwise only items that Utils.match accepts for the text pass.
 */
package app.rx;

import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Predicate;

public final class SearchFilterFunction implements BiFunction {
    public static final SearchFilterFunction INSTANCE = new SearchFilterFunction();

    @Override
    public final Object apply(Object searchValue, Object itemsValue) {
        String search = (String) searchValue;
        Observable values = (Observable) itemsValue;
        // An empty string is not null, so it still goes through Utils.match.
        return search != null ? values.filter((Predicate<SearchableItem>) item -> Utils.match(search, item)) : values;
    }
}
