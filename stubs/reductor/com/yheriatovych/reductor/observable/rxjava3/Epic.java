// Stand-in for Reductor's RxJava adapter, which no registry serves: written from this app's callers.
package com.yheriatovych.reductor.observable.rxjava3;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;

/** Turns the stream of dispatched actions into further actions, which are dispatched in turn. */
public interface Epic<S> {
    Observable<Object> run(Observable<Action> actions, Store<S> store);
}
