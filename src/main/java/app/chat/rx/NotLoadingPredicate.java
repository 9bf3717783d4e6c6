/*
 * Rx filter that passes a search state only when neither a refresh nor a load-more is running. A
 * state mid-refresh or mid-load-more is dropped.
 */
package app.chat.rx;

import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenterImpl;

import io.reactivex.rxjava3.functions.Predicate;

public final class NotLoadingPredicate implements Predicate<AttendeeSearchPresenterImpl.State> {

    public static final NotLoadingPredicate INSTANCE = new NotLoadingPredicate();

    @Override
    public final boolean test(AttendeeSearchPresenterImpl.State state) {
        return !state.getIsLoadingMore() && !state.getIsRefreshing();
    }
}
