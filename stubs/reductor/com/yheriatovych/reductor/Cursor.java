// Stand-in for Reductor (com.yheriatovych:reductor), which no registry serves: written from this app's callers.
package com.yheriatovych.reductor;

/** A readable state that tells its subscribers when it changes. */
public interface Cursor<S> {
    S getState();

    Cancelable subscribe(StateChangeListener<S> listener);
}
