package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.ManagedConnection;
import fm.lanvozo.Promise;

public class CloseMessageErrorHandler implements IAction1
{
    public CloseMessageErrorHandler(ManagedConnection connection, Promise promise)
    {
        this.connection = connection;
        this.promise = promise;
    }

    /**
     * The parameter must be an Exception. It is logged before destroy is called and before null is
     * passed to promise.resolve.
     */
    public void invoke(Object parameter)
    {
        Exception e = (Exception) parameter;
        ManagedConnection.log.error(connection.peerConnection.id, "Could not send close message.", e);
        connection.messageQueue.destroy();
        promise.resolve(null);
    }

    public final ManagedConnection connection;
    public final Promise promise;
}
