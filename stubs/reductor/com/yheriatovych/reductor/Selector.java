// Stand-in for Reductor (com.yheriatovych:reductor), which no registry serves: written from this app's callers.
package com.yheriatovych.reductor;

/** Picks a part of a state, for a {@link MappedCursor}. */
public interface Selector<S, R> {
    R apply(S state);
}
