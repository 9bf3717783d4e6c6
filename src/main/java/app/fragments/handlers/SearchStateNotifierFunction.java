/*
 * Shared mapper that behaves like the search state notifier: it replaces any search state with the
 * single notification object, so downstream only learns that a change happened.
 */
package app.fragments.handlers;

import com.brivivel.android.app.fragments.base.AbstractSearchableFragment;
import com.brivivel.android.app.utils.rx.RxNotification;

import io.reactivex.rxjava3.functions.Function;

public final class SearchStateNotifierFunction implements Function<AbstractSearchableFragment.SearchState, RxNotification> {
    public static final SearchStateNotifierFunction INSTANCE = new SearchStateNotifierFunction();

    @Override
    public final RxNotification apply(AbstractSearchableFragment.SearchState searchState) {
        return RxNotification.NOTIFICATION;
    }
}
