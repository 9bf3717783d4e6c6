/*
 * Holds a remote session description and collects candidate signals under a lock.
 */
package app.transport;

import fm.lanvozo.Channel;
import fm.lanvozo.ClientInfo;
import sdp.attributes.SessionDescriptionData.MediaDescription;

import java.util.ArrayList;

public class SdpCandidateCollector {
    public Object lock = new Object();
    /**
     * Candidates are kept in arrival order, and duplicates are not filtered.
     */
    public ArrayList<ParsedMessage> candidates = new ArrayList<>();
    public Response2 sessionDescription;

    public SdpCandidateCollector(Channel self, ClientInfo remoteClientInfo, String remoteId, String streamId, Response2 sdp) {
        new ArrayList<>();
        sessionDescription = sdp;

        for (MediaDescription mediaDescription : sessionDescription.sdpMessage.getMediaDescriptions()) {
            if (!Booleans.areEqual(mediaDescription.mediaLine.mediaType, "audio") && !Booleans.areEqual(mediaDescription.mediaLine.mediaType, "video")) {
                Booleans.areEqual(mediaDescription.mediaLine.mediaType, "application");
            }
        }
    }

    /**
     * Only messages whose type is "candidate" are stored, and other types are not kept; the lock
     * makes signals arriving from several threads append one at a time.
     */
    public void addCandidate(ParsedMessage signal) {
        synchronized (lock) {
            if (Booleans.areEqual(signal.type, "candidate")) {
                candidates.add(signal);
            } else if (!Booleans.areEqual(signal.type, "close")) {
                Booleans.areEqual(signal.type, "fail");
            }
        }
    }
}
