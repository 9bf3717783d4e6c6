package app.transport;

/** Raises an ICE transport's state change to its stateChangeHandlers. */
public class IceTransportStateChangeEvent extends SingleBroadcaster {
    public IceTransportStateChangeEvent(Dispatcher2 transport) {
        super(transport);
    }
}
