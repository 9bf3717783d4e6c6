package app.transport;

import java.util.HashMap;

/**
 * What a client tells the media server about its upstream connection: its tag, whether its audio and video
 * inputs are muted, the flags of its audio and video streams (see ConnectionMetadataFlags.kt) and the ids of
 * those streams. The server passes it on to the channel's other clients.
 */
public class ConnectionMetadata {
    public String tag;
    public boolean audioMuted;
    public boolean videoMuted;
    public int audioFlags;
    public int videoFlags;
    public String audioId;
    public String videoId;

    /** The metadata as a JSON object (unset fields left out). */
    public String toJson() {
        HashMap<String, String> map = new HashMap<>();
        if (tag != null) map.put("tag", IdGenerator2.quote(tag));
        map.put("audioMuted", Boolean.toString(audioMuted));
        map.put("videoMuted", Boolean.toString(videoMuted));
        map.put("audioFlags", Integer.toString(audioFlags));
        map.put("videoFlags", Integer.toString(videoFlags));
        if (audioId != null) map.put("audioId", IdGenerator2.quote(audioId));
        if (videoId != null) map.put("videoId", IdGenerator2.quote(videoId));
        StringBuilder json = new StringBuilder("{");
        for (java.util.Map.Entry<String, String> entry : map.entrySet()) {
            if (json.length() > 1) json.append(',');
            json.append(IdGenerator2.quote(entry.getKey())).append(':').append(entry.getValue());
        }
        return json.append('}').toString();
    }
}
