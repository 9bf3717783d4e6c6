/*
 * Logs an error from listening for app searches as a warning, together with its throwable. It
 * keeps no state, so one shared instance serves every subscription, and it neither rethrows nor
 * retries.
 */
package app.navigation.events;

import com.brivivel.android.app.fragments.slidingmenu.SearchFragment;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class SearchErrorConsumer implements Consumer {
    public static final SearchErrorConsumer INSTANCE = new SearchErrorConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        // static read that makes sure SearchFragment is initialized
        int zero = SearchFragment.ZERO;
        Timber.w(throwable, "some error during listening for app search");
    }
}
