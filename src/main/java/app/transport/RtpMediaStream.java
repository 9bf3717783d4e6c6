package app.transport;

/**
 * An RTP media stream (audio or video) with its RTP transport, its media id (mid) and the RTP
 * header extensions negotiated for it.
 */
public abstract class RtpMediaStream extends RtpStreamBase {
    public RtpTransport rtpTransport;

    public String mediaId;

    public ExtensionMap headerExtensionMap = new ExtensionMap();

    protected RtpMediaStream(MediaType2 mediaType, boolean sends, boolean receives) {
        super(mediaType, sends, receives);
    }

    /** The local id negotiated for the media id header extension, or 0 when there is none. */
    public int getMidExtensionId() {
        for (HeaderExtensionEntry entry : headerExtensionMap.getEntries()) {
            if (entry.type == HeaderExtensionType.SdesMid) {
                return entry.id;
            }
        }
        return 0;
    }
}
