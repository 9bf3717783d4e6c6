package fm.lanvozo;

/**
 * A media connection open in a channel, as the server reports it: its id, the media id it publishes,
 * the client (and user) that opened it, its tag, and its audio and video streams (null for a stream it does not carry).
 */
public class ConnectionInfo {
    public String id;
    public String mediaId;
    public String clientId;
    /** The user id of the client that opened it. */
    public String userId;
    public String tag;
    public String audioTrackId;
    public String videoTrackId;
    public String videoSsrc;
    public MediaStreamInfo audioInfo;
    public MediaStreamInfo videoInfo;

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getTag() {
        return tag;
    }

    public MediaStreamInfo getAudioInfo() {
        return audioInfo;
    }

    public MediaStreamInfo getVideoInfo() {
        return videoInfo;
    }

    /** Whether the connection carries audio. */
    public boolean hasAudio() {
        return audioInfo != null;
    }

    /** Whether the other info describes the same connection (same id). */
    public boolean hasSameId(ConnectionInfo other) {
        return other != null && id != null && id.equals(other.id);
    }

    /** A description for logs. */
    @Override
    public String toString() {
        return "connection " + id + " (client " + clientId + ", media " + mediaId
                + (audioInfo != null ? ", audio" : "") + (videoInfo != null ? ", video" : "") + ")";
    }
}
