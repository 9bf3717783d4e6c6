package app.transport.sdp.ice;

import app.transport.CandidateProtocol;

/**
 * The SDP "candidate" attribute of an ICE candidate (RFC 8839):
 * {@code a=candidate:<foundation> <component> <protocol> <priority> <address> <port> typ <type>
 * [raddr <related address>] [rport <related port>] ...}.
 */
public class IceCandidate extends CandidateAttribute {
    /** "active", "passive" or "so" for TCP candidates. */
    public String tcpType;

    /** Reads the attribute, with or without its "a=" and "candidate:" prefixes; null when it is not one. */
    public static IceCandidate parse(String text) {
        if (text == null) {
            return null;
        }
        String value = text.trim();
        if (value.startsWith("a=")) {
            value = value.substring(2);
        }
        if (value.startsWith("candidate:")) {
            value = value.substring("candidate:".length());
        }
        String[] parts = value.trim().split("\\s+");
        if (parts.length < 8 || !parts[6].equals("typ")) {
            return null;
        }
        try {
            IceCandidate candidate = new IceCandidate();
            candidate.foundation = parts[0];
            candidate.component = Integer.parseInt(parts[1]);
            candidate.protocol = parts[2].toLowerCase();
            candidate.priority = Long.parseLong(parts[3]);
            candidate.address = parts[4];
            candidate.port = Integer.parseInt(parts[5]);
            candidate.type = parts[7];
            for (int i = 8; i + 1 < parts.length; i += 2) {
                switch (parts[i]) {
                    case "raddr": candidate.relatedAddress = parts[i + 1]; break;
                    case "rport": candidate.relatedPort = Integer.parseInt(parts[i + 1]); break;
                    case "tcptype": candidate.tcpType = parts[i + 1]; break;
                    default: break;
                }
            }
            return candidate;
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /** The candidate's protocol; a TCP candidate over TLS says so in its tcp type. */
    public CandidateProtocol getProtocol() {
        if ("tcp".equalsIgnoreCase(protocol)) {
            return "tls".equalsIgnoreCase(tcpType) ? CandidateProtocol.Tls : CandidateProtocol.Tcp;
        }
        return CandidateProtocol.Udp;
    }

    /** The attribute's value, without "a=". */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("candidate:").append(foundation).append(' ').append(component).append(' ')
                .append(protocol).append(' ').append(priority).append(' ').append(address).append(' ').append(port)
                .append(" typ ").append(type);
        if (relatedAddress != null) {
            text.append(" raddr ").append(relatedAddress);
        }
        if (relatedPort >= 0) {
            text.append(" rport ").append(relatedPort);
        }
        if (tcpType != null) {
            text.append(" tcptype ").append(tcpType);
        }
        return text.toString();
    }
}
