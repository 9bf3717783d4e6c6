/*
 * Holds a set of RTCP feedback attributes keyed by feedback type, subtype and payload type. The
 * first attribute stored under a key is the one kept.
 */
package sdp.rtp;

import app.transport.Strings;
import sdp.rtcp.RtcpFeedbackAttribute;

import java.util.HashMap;

/**
 * A feedback set for a FMT.
 */
public class FeedbackSet {
    public HashMap<String, RtcpFeedbackAttribute> entries = new HashMap<String, RtcpFeedbackAttribute>();

    public boolean add(RtcpFeedbackAttribute item) {
        // A duplicate key makes add return false and leaves the stored item unchanged.
        String entry = key(item.payloadType, item.feedbackType, item.subtype);

        if (!this.entries.containsKey(entry)) {
            this.entries.put(entry, item);
            return true;
        }

        return false;
    }

    public final String key(int payloadType, String feedbackType, String subtype) {
        // Null or empty parts become "null", so (96, "nack", null) gives the key "nack&null&96". A
        // null subtype and an empty subtype give the same key.
        return Strings.concat(new String[]{(Strings.isNullOrEmpty(feedbackType) ? "null" : feedbackType), "&", (Strings.isNullOrEmpty(subtype) ? "null" : subtype), "&", Integer.valueOf(payloadType).toString()});
    }
}
