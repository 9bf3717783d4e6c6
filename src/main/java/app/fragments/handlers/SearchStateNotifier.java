/*
 * Shared mapper that turns any search state into the single shared notification object, so state
 * changes become plain triggers without their value.
 */
package app.fragments.handlers;

import com.brivivel.android.app.fragments.base.AbstractSearchableFragment;
import com.brivivel.android.app.utils.rx.RxNotification;

import io.reactivex.rxjava3.functions.Function;

public final class SearchStateNotifier implements Function<AbstractSearchableFragment.SearchState, RxNotification> {
    public static final SearchStateNotifier INSTANCE = new SearchStateNotifier();

    @Override
    public final RxNotification apply(AbstractSearchableFragment.SearchState searchState) {
        return RxNotification.NOTIFICATION;
    }
}
