package app.epics;

import com.brivivel.android.app.data.reductor.Notifications;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class EmptyNotificationsStateObservable implements Function<Notifications.State,Observable<Action>> {

    public static final EmptyNotificationsStateObservable INSTANCE = new EmptyNotificationsStateObservable();

    /**
     * The notifications state is ignored; every state maps to the same Observable.empty() value.
     */
    @Override
    public Observable<Action> apply(Notifications.State state) {
        return (Observable) Observable.empty();
    }
}
