package app.transport;

/**
 * Base of the RTP media streams (audio and video): the stream's RTCP canonical name (CNAME).
 */
public abstract class RtpStreamBase extends MediaStream2 {
    public String canonicalName;

    protected RtpStreamBase(MediaType2 mediaType, boolean sends, boolean receives) {
        super(mediaType, sends, receives);
    }
}
