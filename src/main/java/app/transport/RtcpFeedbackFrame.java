package app.transport;

import fm.lanvozo.MediaControlFrame;

/**
 * A control frame a sender raises about one of its encodings: the bitrate it now asks of the
 * encoding with the given SSRC, 0 when the encoding is paused.
 */
public class RtcpFeedbackFrame extends MediaControlFrame {
    public final int bitrate;

    public final long ssrc;

    public RtcpFeedbackFrame(int bitrate, long ssrc) {
        this.bitrate = bitrate;
        this.ssrc = ssrc;
    }

    public static RtcpFeedbackFrame create(int bitrate, long ssrc) {
        return new RtcpFeedbackFrame(bitrate, ssrc);
    }
}
