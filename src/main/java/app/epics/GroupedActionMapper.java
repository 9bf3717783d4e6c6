package app.epics;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.observables.GroupedObservable;

/**
 * Routes each group of actions to AppStageEpicDispatcher built from the shared action stream and
 * store, switching within that group only.
 */
public final class GroupedActionMapper implements Function<GroupedObservable<String, Action>, ObservableSource<Action>> {

    public final Observable<Action> observable;
    public final Store store;

    public GroupedActionMapper(final Observable<Action> observable,
                               final Store store) {
        this.observable = observable;
        this.store = store;
    }

    @Override
    public ObservableSource<Action> apply(final GroupedObservable<String, Action> groupedObservable) {
        // Because switchMap runs per group, a new action cancels only pending work of its own
        // group; groups with other keys keep running.
        return groupedObservable.switchMap(new AppStageEpicDispatcher(observable, store));
    }
}
