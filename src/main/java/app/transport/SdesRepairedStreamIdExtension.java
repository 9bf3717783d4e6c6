/*
 * RTP header extension of type SdesRepairedRtpStreamId that can be built from a header plus an int
 * and a byte array, or from a header plus a stream id string.
 */
package app.transport;

public class SdesRepairedStreamIdExtension extends RtpHeaderExtension {
    public SdesRepairedStreamIdExtension(RtpStreamHeader rtpStreamHeader, int i, byte[] bytes) {
        super(HeaderExtensionType.SdesRepairedRtpStreamId, rtpStreamHeader, i, bytes);
    }

    public SdesRepairedStreamIdExtension(RtpStreamHeader _rtpStreamHeader, String streamId) {
        super(HeaderExtensionType.SdesRepairedRtpStreamId, _rtpStreamHeader, streamId);
    }
}
