package app.transport;

/**
 * Header extension that carries the RTP stream id (RID) of the stream.
 */
public class SdesStreamId extends RtpHeaderExtension {
    public SdesStreamId(RtpStreamHeader form, int id, byte[] data) {
        super(HeaderExtensionType.SdesRtpStreamId, form, id, data);
    }

    public SdesStreamId(RtpStreamHeader form, String streamId) {
        super(HeaderExtensionType.SdesRtpStreamId, form, streamId);
    }
}
