package app.transport;

import app.stun.StunMessage;

/** A connectivity check in flight: the binding request and whether its retransmissions were stopped. */
public class BindingCommand {
    public StunMessage request;
    public boolean stopped;

    public BindingCommand(StunMessage request) {
        this.request = request;
    }
}
