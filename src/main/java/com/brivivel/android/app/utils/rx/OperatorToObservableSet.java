/*
 * Collects every item a source emits into a set and emits that set once, when the source
 * completes, as an operator applied with lift. apply wraps the downstream observer in a fresh
 * collector per subscription. Items gather there, with duplicates collapsing by equals. On
 * completion a copy is emitted and completion follows. Errors pass straight through, and no set is
 * emitted for them; an empty source yields an empty set.
 */
package com.brivivel.android.app.utils.rx;

import io.reactivex.rxjava3.core.ObservableOperator;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Like {@link io.reactivex.rxjava3.internal.operators.observable.ObservableToList} but
 * also mapping to sets
 */
public final class OperatorToObservableSet<T> implements ObservableOperator<Set<T>, T> {
    private OperatorToObservableSet() {}

    /**
     * The unchecked cast holds for any T because the shared instance keeps no per-type state; each
     * apply call builds new state.
     */
    public static <T> OperatorToObservableSet<T> instance() {
        return (OperatorToObservableSet<T>) SingletonHolder.INSTANCE;
    }

    @Override
    public Observer<? super T> apply(Observer<? super Set<T>> observer) {
        return new Observer<T>() {
            // Set on the first completion; onNext and repeat onComplete calls are ignored after
            // it.
            public boolean done;
            // A new buffer is made per apply call, so subscriptions never share items.
            public Set<T> values = new LinkedHashSet<>();

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T value) {
                if (!done) {
                    values.add(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                if (!done) {
                    done = true;
                    Set<T> v;
                    try {
                        // Downstream gets a HashSet copy, so the buffer's insertion order is not
                        // kept; if the copy throws, an error is sent instead of a set.
                        v = new HashSet<>(values);
                    } catch (Throwable e) {
                        observer.onError(e);
                        return;
                    }
                    // Drops the buffer once its contents are copied; the done flag keeps later
                    // calls from touching it.
                    values = null;
                    // The set is emitted and then completion is forwarded downstream.
                    observer.onNext(v);
                    observer.onComplete();
                }
            }
        };
    }

    public static final class SingletonHolder {
        public static final OperatorToObservableSet<Object> INSTANCE = new OperatorToObservableSet<>();
    }
}
