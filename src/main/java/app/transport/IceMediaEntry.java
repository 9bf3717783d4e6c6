package app.transport;

import app.transport.sdp.ice.IceCandidate;

/**
 * An ICE candidate as the connections signal it: the candidate's SDP attribute and the index of the media
 * description (the stream) it belongs to. On the wire it is a JSON object with "sdpCandidateAttribute" and
 * "sdpMediaIndex" (SdpCandidateWriter writes it, SdpAttributeHandler reads it).
 */
public class IceMediaEntry {
    public IceCandidate candidate;
    public CandidateProtocol protocol = CandidateProtocol.Udp;
    /** The index of the media description in the session description. */
    public int mediaIndex = -1;
    /** The index of the stream in the connection (the media index once mapped). */
    public int streamIndex = -1;
    /** Whether the connection has told its listeners of this candidate already. */
    public boolean raised;

    public IceMediaEntry() {
    }

    public IceMediaEntry(IceCandidate candidate, int mediaIndex) {
        addCandidate(candidate);
        this.mediaIndex = mediaIndex;
        this.streamIndex = mediaIndex;
    }

    public void addCandidate(IceCandidate candidate) {
        this.candidate = candidate;
        if (candidate != null) {
            this.protocol = candidate.getProtocol();
        }
    }

    public String toJson() {
        return IdGenerator2.serialize(this, new SdpCandidateWriter(this));
    }

    /** Reads the entry from its JSON object; null when the text is not one. */
    public static IceMediaEntry fromJson(String json) {
        IceMediaEntry entry = IdGenerator2.deserializeObject(json, new ValueFactory() {
            @Override
            public Object invoke() {
                return new IceMediaEntry();
            }
        }, new SdpAttributeHandler());
        if (entry != null && entry.streamIndex < 0) {
            entry.streamIndex = entry.mediaIndex;
        }
        return entry;
    }

    @Override
    public String toString() {
        return toJson();
    }
}
