/*
 * Logs each dispatched action's type at debug level, then forwards the same object to the next
 * dispatcher; an object that is not an Action fails the cast before forwarding.
 */
package app.epics;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Dispatcher;

import timber.log.Timber;

public final class LoggingDispatcher implements Dispatcher {

    public final Dispatcher next;

    public LoggingDispatcher(Dispatcher next) {
        this.next = next;
    }

    @Override
    public void dispatch(Object action) {
        Timber.d("Action dispatch %s", ((Action) action).type);
        next.dispatch(action);
    }
}
