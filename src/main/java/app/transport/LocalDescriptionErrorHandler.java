package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.ManagedConnection;

///<summary>/// Logs a local description error and records it on the connection.
///</summary>
public class LocalDescriptionErrorHandler implements IAction1 {
    public final Connection.SdpContext context;

    public LocalDescriptionErrorHandler (Connection.SdpContext context) {
        this.context = context;
    }

    @Override
    public void invoke(Object x) {
        Exception ex = (Exception)x;
        Connection.LOG.error(this.context.connection.z.id, "Could not set local description.", ex);

        ManagedConnection connection = this.context.connection;
        // The caught exception goes into the LocalDescriptionError along with the code.
        fm.lanvozo.Error error = new fm.lanvozo.Error(ErrorCode.LocalDescriptionError, ex);
        ConnectionCore core = connection.z;
        // The error is stored on the core before fail() runs, so it is already recorded when the
        // connection fails.
        core.error = error;
        core.fail();
    }
}
