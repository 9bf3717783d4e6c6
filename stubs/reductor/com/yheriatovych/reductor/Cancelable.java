// Stand-in for Reductor (com.yheriatovych:reductor), which no registry serves: written from this app's callers.
package com.yheriatovych.reductor;

/** Returned by {@link Cursor#subscribe}: cancel() stops the notifications. */
public interface Cancelable {
    void cancel();
}
