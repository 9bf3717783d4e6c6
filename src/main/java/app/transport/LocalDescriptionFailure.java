/*
 * Handles a failure to set the local description. It logs the exception with the id of
 * handler.owner.z, stores a LocalDescriptionError on that Connection2, and then calls fail on it.
 */
package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.ManagedConnection;

public class LocalDescriptionFailure implements IAction1 {
    public final ResponseHandler handler;

    public LocalDescriptionFailure(ResponseHandler handler) {
        this.handler = handler;
    }

    public void invoke(Object args) {
        // A non-Exception argument throws ClassCastException.
        Exception t = (Exception) args;

        LongPollTransport.log.error(handler.owner.z.id, "Could not set local description.", t);
        ManagedConnection owner = handler.owner;
        fm.lanvozo.Error error = new fm.lanvozo.Error(ErrorKind.LocalDescriptionError, t);
        Connection2 connection = owner.z;
        connection.error = error;
        connection.fail();
    }
}
