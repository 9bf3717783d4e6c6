package app.transport;

import fm.lanvozo.IAction2;

/**
 * A host name to resolve, the callback that gets its addresses and the caller's state for it.
 */
public class DnsRequest {
    public final String hostname;
    public final IAction2<String[], Object> callback;
    public final Object state;

    public DnsRequest(String hostname, IAction2<String[], Object> callback, Object state) {
        this.hostname = hostname;
        this.callback = callback;
        this.state = state;
    }
}
