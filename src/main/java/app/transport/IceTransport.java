package app.transport;

/** The ICE transport of a connection's core transport; its work is Dispatcher2's. */
public class IceTransport extends Dispatcher2 {
    public IceTransport(Object lock, long connectionId, TaskScheduler scheduler, IceTransportOptions options) {
        super(lock, connectionId, scheduler, options);
    }
}
