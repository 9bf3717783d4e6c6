/*
 * Reports each app search query it receives. The query is logged at debug level and then passed to
 * the search fragment's keenHelper for reporting.
 */
package app.navigation.events;

import com.brivivel.android.app.fragments.slidingmenu.SearchFragment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

import timber.log.Timber;

public final class AppSearchReportConsumer implements Consumer {
    public final SearchFragment fragment;

    public AppSearchReportConsumer(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void accept(Object obj) {
        SearchFragment searchFragment = this.fragment;
        String query = (String) obj;
        // If no fragment was given, this fails with NullPointerException before anything is
        // logged.
        Objects.requireNonNull(searchFragment);
        Timber.d("app search report for \"%s\"", query);
        searchFragment.keenHelper.reportAppSearch(query);
    }
}
