/*
 * Passes each received packet and the connection's g value to the context's handler, stores the
 * packet in g, then calls N on the connection with the promise and context.
 */
package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.ManagedConnection;
import fm.lanvozo.Promise;

public class ConnectionAction implements IAction1 {

    public final ManagedConnection connection;
    public final SendContext context;
    public final Promise promise;

    public ConnectionAction(ManagedConnection connection, SendContext context, Promise promise) {
        this.connection = connection;
        this.context = context;
        this.promise = promise;
    }

    @Override
    public void invoke(Object packet) {
        ReceivedPacket received = (ReceivedPacket) packet;
        // Reading g for the handler and replacing it both happen under the connection's h lock, so
        // code locking on h sees them as one step.
        synchronized (this.connection.h) {
            context.handler.apply(received, connection.g, context.options);
            connection.g = received;
        }
        connection.N(promise, context);
    }
}
