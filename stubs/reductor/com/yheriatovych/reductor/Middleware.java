// Stand-in for Reductor (com.yheriatovych:reductor), which no registry serves: written from this app's callers.
package com.yheriatovych.reductor;

/** Wraps the next dispatcher of a store's chain; the last one reduces and notifies. */
public interface Middleware<S> {
    Dispatcher create(Store<S> store, Dispatcher nextDispatcher);
}
