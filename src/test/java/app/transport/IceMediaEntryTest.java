package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.transport.sdp.ice.IceCandidate;
import org.junit.Test;

/**
 * A connection signals its ICE candidates as JSON (the SDP candidate attribute and the media index)
 * and reads the remote ones back; a TCP candidate keeps its protocol, so the server connection can drop it.
 */
public class IceMediaEntryTest {
    @Test
    public void candidateSurvivesTheSignallingJson() {
        IceCandidate candidate = IceCandidate.parse(
                "a=candidate:842163049 1 udp 1677729535 203.0.113.7 46154 typ srflx raddr 192.168.1.20 rport 46154");
        IceMediaEntry sent = new IceMediaEntry(candidate, 1);

        IceMediaEntry received = IceMediaEntry.fromJson(sent.toJson());

        assertEquals(1, received.mediaIndex);
        assertEquals(CandidateProtocol.Udp, received.protocol);
        assertEquals("203.0.113.7", received.candidate.address);
        assertEquals(46154, received.candidate.port);
        assertEquals("srflx", received.candidate.type);
        assertEquals(1677729535L, received.candidate.priority);
        assertEquals("192.168.1.20", received.candidate.relatedAddress);
        assertEquals(candidate.toString(), received.candidate.toString());
    }

    @Test
    public void tcpCandidatesAreTcpAndNonCandidatesAreRefused() {
        IceMediaEntry entry = IceMediaEntry.fromJson(new IceMediaEntry(
                IceCandidate.parse("candidate:1 1 tcp 1518280447 10.0.0.2 9 typ host tcptype active"), 0).toJson());
        assertEquals(CandidateProtocol.Tcp, entry.protocol);
        assertNull(IceCandidate.parse("a=sendrecv"));
        assertNull(IceMediaEntry.fromJson("not json"));
    }
}
