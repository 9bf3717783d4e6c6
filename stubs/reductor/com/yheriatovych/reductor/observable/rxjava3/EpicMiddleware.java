// Stand-in for Reductor's RxJava adapter, which no registry serves: written from this app's callers.
package com.yheriatovych.reductor.observable.rxjava3;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Dispatcher;
import com.yheriatovych.reductor.Middleware;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Runs an epic over the actions that passed the rest of the chain (so it sees the state they made),
 * and dispatches what the epic emits to the store.
 */
public class EpicMiddleware<S> implements Middleware<S> {
    private final Epic<S> epic;

    public EpicMiddleware(Epic<S> epic) {
        this.epic = epic;
    }

    @Override
    public Dispatcher create(Store<S> store, Dispatcher nextDispatcher) {
        Subject<Action> actions = PublishSubject.<Action>create().toSerialized();
        epic.run(actions, store).subscribe(store::dispatch);
        return action -> {
            nextDispatcher.dispatch(action);
            if (action instanceof Action) {
                actions.onNext((Action) action);
            }
        };
    }
}
