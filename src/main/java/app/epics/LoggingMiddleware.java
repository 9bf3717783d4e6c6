/*
 * Puts a LoggingDispatcher in front of the next dispatcher; the store argument is not used, and
 * the single instance holds no state.
 */
package app.epics;

import com.yheriatovych.reductor.Dispatcher;
import com.yheriatovych.reductor.Middleware;
import com.yheriatovych.reductor.Store;

public final class LoggingMiddleware implements Middleware {

    public static final LoggingMiddleware INSTANCE = new LoggingMiddleware();

    @Override
    public Dispatcher create(Store store, Dispatcher next) {
        return new LoggingDispatcher(next);
    }
}
