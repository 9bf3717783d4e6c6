package app.transport;

import java.util.ArrayList;

/**
 * A local or remote ICE candidate of a gatherer or ICE transport. Its priority can change (a peer reflexive
 * candidate takes the signalled one); the pairs built on it listen for that.
 */
public class IceCandidate extends Candidate {
    public Object lock;
    /** The local socket the candidate was gathered on (local candidates only). */
    public IceManager socketManager;
    public final ArrayList<ActionCallback> priorityHandlers = new ArrayList<ActionCallback>();

    public IceCandidate(Object lock, String foundation, CandidateProtocol protocol, String address, int port, CandidateType type,
                        String relatedAddress, int relatedPort) {
        this.lock = lock;
        this.foundation = foundation;
        this.protocol = protocol;
        this.address = address;
        this.port = port;
        this.type = type;
        this.relatedAddress = relatedAddress;
        this.relatedPort = relatedPort;
    }

    /** RFC 8445 5.1.2.1: (2^24) type preference + (2^8) local preference + (256 - component). */
    public static long computePriority(CandidateType type, int localPreference, int component) {
        int typePreference = type == CandidateType.Host ? 126 : type == CandidateType.PeerReflexive ? 110
                : type == CandidateType.ServerReflexive ? 100 : 0;
        return ((long) typePreference << 24) + ((long) (localPreference & 0xFFFF) << 8) + (256 - component);
    }

    public void setPriority(long priority) {
        ArrayList<ActionCallback> handlers;
        synchronized (priorityHandlers) {
            if (this.priority == priority) {
                return;
            }
            this.priority = priority;
            handlers = new ArrayList<ActionCallback>(priorityHandlers);
        }
        for (ActionCallback handler : handlers) {
            handler.invoke(Long.valueOf(priority));
        }
    }

    public void addOnPriorityChange(ActionCallback handler) {
        synchronized (priorityHandlers) {
            priorityHandlers.add(handler);
        }
    }

    /** Removes that handler instance: the pairs sharing a candidate register handlers of one id. */
    public void removeOnPriorityChange(ActionCallback handler) {
        synchronized (priorityHandlers) {
            priorityHandlers.remove(handler);
        }
    }

    /** The candidate as the connection signals it: its SDP attribute (RFC 8839 5.1) for a component of a media index. */
    public IceMediaEntry toMediaEntry(int component, int mediaIndex) {
        app.transport.sdp.ice.IceCandidate attribute = new app.transport.sdp.ice.IceCandidate();
        attribute.foundation = foundation;
        attribute.component = component;
        attribute.protocol = protocol == CandidateProtocol.Udp ? "udp" : "tcp";
        attribute.priority = priority;
        attribute.address = address;
        attribute.port = port;
        attribute.type = type == CandidateType.ServerReflexive ? "srflx" : type == CandidateType.PeerReflexive ? "prflx"
                : type == CandidateType.Relayed ? "relay" : "host";
        if (type != CandidateType.Host) {
            attribute.relatedAddress = relatedAddress;
            attribute.relatedPort = relatedPort;
        }
        if (protocol != CandidateProtocol.Udp) {
            attribute.tcpType = protocol == CandidateProtocol.Tls ? "tls" : "passive";
        }
        return new IceMediaEntry(attribute, mediaIndex);
    }

    /** Two candidates are the same when protocol, address and port are. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IceCandidate)) {
            return false;
        }
        IceCandidate candidate = (IceCandidate) other;
        return protocol == candidate.protocol && port == candidate.port
                && (address == null ? candidate.address == null : address.equals(candidate.address));
    }

    @Override
    public int hashCode() {
        return (address == null ? 0 : address.hashCode()) * 31 + port;
    }

    @Override
    public String toString() {
        return (address != null && address.indexOf(':') >= 0 ? "[" + address + "]" : address) + ":" + port + " ("
                + protocol + " " + type + ")";
    }
}
