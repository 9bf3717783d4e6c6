package fm.lanvozo;

/**
 * A media connection open in a channel, as the server reports it: its id (a), the media id it publishes (n),
 * the client (and user, w) that opened it, its tag, and its audio and video streams (null for a stream it does not carry).
 */
public class ConnectionInfo {
    public String a;
    public String n;
    public String clientId;
    /** The user id of the client that opened it. */
    public String w;
    public String tag;
    public String audioTrackId;
    public String videoTrackId;
    public String videoSsrc;
    public MediaStreamInfo audioInfo;
    public MediaStreamInfo videoInfo;

    public String getId() {
        return a;
    }

    public String getMediaId() {
        return n;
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
    public boolean m() {
        return audioInfo != null;
    }

    /** The video stream, or null when the connection carries no video. */
    public MediaStreamInfo r() {
        return videoInfo;
    }

    /** Whether the other info describes the same connection (same id). */
    public boolean s(ConnectionInfo other) {
        return other != null && a != null && a.equals(other.a);
    }

    /** A description for logs. */
    public String B() {
        return "connection " + a + " (client " + clientId + ", media " + n
                + (audioInfo != null ? ", audio" : "") + (videoInfo != null ? ", video" : "") + ")";
    }

    @Override
    public String toString() {
        return B();
    }
}
