// Stand-in for Reductor (com.yheriatovych:reductor), which no registry serves: written from this app's callers.
package com.yheriatovych.reductor;

public interface StateChangeListener<S> {
    void onStateChanged(S state);
}
