package app.transport;

/**
 * abs-send-time header extension.
 * 
 */
public class AbsSendTimeExtension extends RtpHeaderExtension {

    /**
     * Create a new instance of an RTP extension.
     * 
     * @param header
     *            The header.
     * @param id
     *            The extension ID.
     * @param data
     *            The extension data bytes.
     */
    public AbsSendTimeExtension(RtpStreamHeader header, int id, byte[] data) {
        super(HeaderExtensionType.AbsSendTime, header, id, data);
    }

    /**
     * Creates a new instance.
     * 
     * @param header
     *            The header.
     * @param absSendTime
     *            The absolute send time.
     */
    public AbsSendTimeExtension(RtpStreamHeader header, long absSendTime) {
        // Keeps bits 14 through 37 of the time, so the value wraps every 2^38 input units. For
        // example, 49152 (3 << 14) yields 3.
        super(HeaderExtensionType.AbsSendTime, header, -1, ByteCodec.encodeIntInto((int) ((absSendTime >>> 14) & 0xFFFFFF), false, new byte[3], 0));
    }
}
