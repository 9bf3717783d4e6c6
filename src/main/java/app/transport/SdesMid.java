package app.transport;

/**
 * Header extension that carries the media id (MID) of the stream.
 */
public class SdesMid extends RtpHeaderExtension {
    public SdesMid(RtpStreamHeader form, int id, byte[] data) {
        super(HeaderExtensionType.SdesMid, form, id, data);
    }

    public SdesMid(RtpStreamHeader form, String mid) {
        super(HeaderExtensionType.SdesMid, form, mid);
    }
}
