package app.transport;

import fm.lanvozo.MediaControlFrame;

/**
 * An RTCP feedback packet (RFC 4585, 6.1): the feedback message type goes in the count field of
 * the header, the payload type (205 transport layer, 206 payload specific) after it.
 */
public abstract class DataChunkBase extends MediaControlFrame {
    public DataChunkBase(int feedbackType, int payloadType, Frame buffer) {
        super(buffer);
        byte[] bytes = buffer.backingArray();
        bytes[buffer.offset] = (byte) ((bytes[buffer.offset] & 0xE0) | (feedbackType & 0x1F));
        setPacketType(payloadType);
    }

    /** Sets the length field from the byte count after the 4-byte header. */
    public void setLength(int length) {
        writeLength(length);
    }
}
