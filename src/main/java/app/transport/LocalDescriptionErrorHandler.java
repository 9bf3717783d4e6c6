/*
 * Handles a failure to set the local description: it logs the failure against the peer connection
 * id, wraps the exception in an error coded LocalDescriptionError, stores that error on the peer
 * connection and then fails it.
 */
package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.ManagedConnection;

///<summary>/// Logs a local description error and records it on the connection.
///</summary>
public class LocalDescriptionErrorHandler implements IAction1 {
    public final ManagedConnection connection;

    public LocalDescriptionErrorHandler (ManagedConnection connection) {
        this.connection = connection;
    }

    @Override
    public void invoke(Object x) {
        // The argument must be an Exception; any other type throws ClassCastException here.
        Exception ex = (Exception)x;
        ManagedConnection.log.error(this.connection.peerConnection.id, "Could not set local description.", ex);

        ManagedConnection connection = this.connection;
        fm.lanvozo.Error error = new fm.lanvozo.Error(ErrorCode.LocalDescriptionError, ex);
        Connection2 core = connection.peerConnection;
        core.error = error;
        core.fail();
    }
}
