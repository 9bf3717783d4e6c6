package app.transport;

import fm.lanvozo.MediaControlFrame;

/**
 * A Generic NACK (RFC 4585, 6.2.1): a transport layer feedback packet (PT 205, FMT 1) with the
 * sender SSRC, the media source SSRC and one 4-byte entry per lost packet group after its header.
 */
public class NackControlFrame extends MediaControlFrame {
    public NackControlFrame(Frame buffer) {
        super(buffer);
        setPacketType(205);
        byte[] bytes = frame.backingArray();
        bytes[frame.offset] = (byte) ((bytes[frame.offset] & 0xE0) | 1);
    }

    /** Writes the entries after the 12-byte header; null writes none. */
    public void setNacks(NackEntry2[] nacks) {
        if (nacks == null) {
            return;
        }
        for (int i = 0; i < nacks.length; i++) {
            frame.copyInto(nacks[i].buffer, 12 + 4 * i);
        }
    }

    /** The SSRC of the stream whose packets were lost. */
    public void setMediaSourceSsrc(long ssrc) {
        frame.writeUInt32(ssrc, 8);
    }
}
