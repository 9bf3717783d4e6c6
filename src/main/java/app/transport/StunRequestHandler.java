/*
 * Bridges a three-argument callback to IceGatherer.processStunRequest. It casts the arguments to a
 * StunMessage, the remote IceCandidate and the local TransportInfo, then passes them along with
 * the IceGatherer given at construction. getId returns a fixed identifier string.
 */
package app.transport;

import app.stun.StunMessage;

public class StunRequestHandler implements ActionCallback3 {
    public final IceGatherer agent;

    public StunRequestHandler(IceGatherer agent) {
        this.agent = agent;
    }

    @Override
    public void invoke(Object message, Object address, Object from) {
        StunMessage msg = (StunMessage)message;
        IceCandidate remoteAddress = (IceCandidate)address;
        TransportInfo localAddress = (TransportInfo)from;
        IceGatherer.processStunRequest(this.agent, msg, remoteAddress, localAddress);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.IceGatherer.processStunRequest";
    }
}
