package app.transport;

/** A media section of a remote description that no local stream matches. */
public class RemoteStreamInfo {
    public String mediaType;

    public String mid;

    public int index;

    public RemoteStreamInfo(String mediaType, String mid, int index) {
        this.mediaType = mediaType;
        this.mid = mid;
        this.index = index;
    }
}
