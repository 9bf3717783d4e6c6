// Stand-in for Reductor (com.yheriatovych:reductor), which no registry serves: written from this app's callers.
package com.yheriatovych.reductor;

/** Returns the next state for an action; the state is null before the first action. */
public interface Reducer<S> {
    S reduce(S state, Action action);
}
