/*
 * Consumer that logs each search query at debug level and then sends it to the analytics helper
 * together with the fragment's feature id.
 */
package app.fragments.handlers;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class FeatureSearchReporter implements Consumer<String> {
    public final SearchableFeatureFragment fragment;
    public final KeenHelper keenHelper;

    public FeatureSearchReporter(SearchableFeatureFragment fragment, KeenHelper keenHelper) {
        this.fragment = fragment;
        this.keenHelper = keenHelper;
    }

    @Override
    public final void accept(String query) {
        Timber.d("feature search report for \"%s\"", query);
        // The feature id is read on each call, so it reflects the fragment's value at that moment.
        keenHelper.reportFeatureSearch(query, fragment.featureId);
    }
}
