// Stand-in for Reductor (com.yheriatovych:reductor), which no registry serves: written from this app's callers.
package com.yheriatovych.reductor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the state. dispatch() passes the action through the middleware in the order given, then the
 * reducer makes the next state, and the subscribers hear of it when it changed.
 */
public class Store<S> implements Cursor<S>, Dispatcher {
    private final Reducer<S> reducer;
    private final List<StateChangeListener<S>> listeners = new CopyOnWriteArrayList<>();
    private final Dispatcher dispatcher;
    private volatile S state;

    @SafeVarargs
    public Store(Reducer<S> reducer, S initialState, Middleware<S>... middlewares) {
        this.reducer = reducer;
        this.state = initialState;
        Dispatcher next = this::reduce;
        for (int i = middlewares.length - 1; i >= 0; i--) {
            next = middlewares[i].create(this, next);
        }
        this.dispatcher = next;
        // the reducers give their initial state to an action no one handles
        reduce(new Action("@@reductor/INIT"));
    }

    private void reduce(Object action) {
        if (!(action instanceof Action)) {
            return;
        }
        S next;
        synchronized (this) {
            S previous = state;
            next = reducer.reduce(previous, (Action) action);
            state = next;
            if (next == previous) {
                return;
            }
        }
        for (StateChangeListener<S> listener : listeners) {
            listener.onStateChanged(next);
        }
    }

    @Override
    public void dispatch(Object action) {
        dispatcher.dispatch(action);
    }

    @Override
    public S getState() {
        return state;
    }

    @Override
    public Cancelable subscribe(StateChangeListener<S> listener) {
        listeners.add(listener);
        return () -> listeners.remove(listener);
    }
}
