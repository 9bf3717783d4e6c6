// Stand-in for Reductor's RxJava adapter, which no registry serves: written from this app's callers.
package com.yheriatovych.reductor.observable.rxjava3;

import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Predicate;

/** Lets through the actions of one type. */
public class ActionTypePredicate implements Predicate<Action> {
    private final String type;

    public ActionTypePredicate(String type) {
        this.type = type;
    }

    @Override
    public boolean test(Action action) {
        return type.equals(action.type);
    }
}
