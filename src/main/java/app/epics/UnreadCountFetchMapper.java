/*
 * Fetches the unread notifications count, ignoring the triggering action, and maps a successful
 * result through UnreadLoadedMapper to an unreadLoaded action, so a successful fetch yields one
 * action and a failed one none.
 */
package app.epics;

import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class UnreadCountFetchMapper implements Function<Action, Observable<Action>> {

    public final RpcApi api;

    public UnreadCountFetchMapper(RpcApi api) {
        this.api = api;
    }

    @Override
    public Observable<Action> apply(Action action) {
        // A failure is logged through LogUnreadCounterError before Observable.empty() is applied as the result
        // for errors.
        return api.notificationsUnreadCount()
                .map(UnreadLoadedMapper.INSTANCE)
                .toObservable()
                .doOnError(LogUnreadCounterError.instance)
                .onErrorResumeWith((Observable) Observable.empty());
    }
}
