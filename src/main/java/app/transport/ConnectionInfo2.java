/*
 * Mutable holder for a name, a TrickleMode, a NegotiationMode2 and an EnabledState; the
 * constructor stores all four as given.
 */
package app.transport;

import sdp.ice.TrickleMode;

public class ConnectionInfo2
{
    public String name;

    public TrickleMode endpoint;

    public NegotiationMode2 config;

    public EnabledState options;

    public ConnectionInfo2(String name, TrickleMode endpoint, NegotiationMode2 config, EnabledState options)
    {
        this.name = name;
        this.endpoint = endpoint;
        this.config = config;
        this.options = options;
    }
}
