/*
 * Passes a Feature only when it is a BookmarkableFeature. The class holds no state, so one shared
 * instance serves every caller. A null feature yields false, because instanceof rejects null.
 */
package app.notes.handlers;

import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.utils.actions.Function;

public final class BookmarkableFeatureFilter implements Function<Feature, Boolean> {

    public static final BookmarkableFeatureFilter instance = new BookmarkableFeatureFilter();

    @Override
    public Boolean apply(Feature feature) {
        return feature instanceof BookmarkableFeature;
    }
}
