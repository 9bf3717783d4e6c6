package app.transport;

import fm.lanvozo.Channel;
import fm.lanvozo.ClientInfo;
import fm.lanvozo.sdp.MediaDescription;

import java.util.ArrayList;

public class SdpCandidateCollector {
    public Object lock = new Object();
    public ArrayList<ParsedMessage> candidates = new ArrayList<>();
    public Response2 sessionDescription;

    /**
     * Only sdp is kept, and it must be assigned before the loop reads it; a null sdp throws.
     */
    public SdpCandidateCollector(Channel self, ClientInfo remoteClientInfo, String remoteId, String streamId, Response2 sdp) {
        new ArrayList<>();
        sessionDescription = sdp;

        for (MediaDescription mediaDescription : sessionDescription.sdpMessage.f()) {
            if (!Booleans.areEqual(mediaDescription.f.b, "audio") && !Booleans.areEqual(mediaDescription.f.b, "video")) {
                Booleans.areEqual(mediaDescription.f.b, "application");
            }
        }
    }

    public void addCandidate(ParsedMessage signal) {
        synchronized (lock) {
            // Only signals typed candidate are stored, under lock; close, fail and other types
            // leave the list unchanged.
            if (Booleans.areEqual(signal.type, "candidate")) {
                candidates.add(signal);
            } else if (!Booleans.areEqual(signal.type, "close")) {
                Booleans.areEqual(signal.type, "fail");
            }
        }
    }
}
