/*
 * Performs the first notifications fetch, ignoring the triggering action. The response is mapped
 * by NotificationsLoadedMapper2, and a failure is logged by LogInitialNotificationsError before
 * onErrorReturn turns the throwable into a loadError action, so the observable ends with an action
 * rather than an error.
 */
package app.epics;

import com.brivivel.android.app.data.reductor.Notifications;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class NotificationsInitialFetchMapper implements Function<Action, Observable<Action>> {

    public final RpcApi api;

    public NotificationsInitialFetchMapper(RpcApi api) {
        this.api = api;
    }

    @Override
    public Observable<Action> apply(Action action) {
        return api.notificationsInitialFetch()
                .map(NotificationsLoadedMapper2.instance)
                .doOnError(LogInitialNotificationsError.instance)
                .onErrorReturn(Notifications.actions::loadError)
                .toObservable();
    }
}
