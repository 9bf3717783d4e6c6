/*
 * Reads and writes the RTP fixed header, its CSRC list and its header extension block, all in
 * network byte order. parse checks the version and each length against the frame, fills a new
 * instance and copies the extension bytes out. write lays out the same fields again at a given
 * offset, and headerLength gives the number of bytes it fills there.
 */
package app.transport;

/**
 * The fixed header of an RTP packet (RFC 3550, 5.1) with its CSRC list and header extension
 * block. parse reads it from the front of a packet, write puts it back, headerLength is its size.
 */
public class RtpPacket {
    public boolean padding;
    public boolean marker;
    public int payloadType;
    public int sequenceNumber;
    public long timestamp;
    public long ssrc;
    public long[] csrcs = new long[0];
    public RtpExtension extensions;
    public int extensionProfile;

    /** The header at the front of buffer, or null when it is not a whole RTP version 2 header. */
    public static RtpPacket parse(Frame buffer) {
        // Twelve bytes is the smallest fixed header, with no CSRCs and no extension.
        if (buffer == null || buffer.length < 12) {
            return null;
        }
        byte[] b = buffer.backingArray();
        int o = buffer.offset;
        // The top two bits must hold version 2: a first byte of 0x90 passes (version 2, extension
        // bit set, CSRC count 0), while 0x40 fails.
        if ((b[o] & 0xC0) != 0x80) {
            return null;
        }
        RtpPacket packet = new RtpPacket();
        packet.padding = (b[o] & 0x20) != 0;
        boolean extension = (b[o] & 0x10) != 0;
        int csrcCount = b[o] & 0x0F;
        packet.marker = (b[o + 1] & 0x80) != 0;
        packet.payloadType = b[o + 1] & 0x7F;
        packet.sequenceNumber = ((b[o + 2] & 0xFF) << 8) | (b[o + 3] & 0xFF);
        packet.timestamp = readUInt32(b, o + 4);
        packet.ssrc = readUInt32(b, o + 8);
        // The CSRC count has 4 bits, so the header is 12 to 72 bytes before the extension; for
        // example, a count of 2 gives 20.
        int length = 12 + 4 * csrcCount;
        if (buffer.length < length) {
            return null;
        }
        packet.csrcs = new long[csrcCount];
        for (int i = 0; i < csrcCount; i++) {
            packet.csrcs[i] = readUInt32(b, o + 12 + 4 * i);
        }
        if (extension) {
            // The extension block begins with 4 bytes: a 16-bit profile, then its length in 32-bit
            // words.
            if (buffer.length < length + 4) {
                return null;
            }
            int profile = ((b[o + length] & 0xFF) << 8) | (b[o + length + 1] & 0xFF);
            int words = ((b[o + length + 2] & 0xFF) << 8) | (b[o + length + 3] & 0xFF);
            // The length in words leaves out those 4 bytes; for example, words = 3 needs 12 more
            // data bytes after them.
            if (buffer.length < length + 4 + 4 * words) {
                return null;
            }
            // Copied, so the parsed header holds no reference into the frame's array.
            byte[] data = new byte[4 * words];
            System.arraycopy(b, o + length + 4, data, 0, data.length);
            packet.extensionProfile = profile;
            packet.extensions = new RtpExtension(profile, data);
        }
        return packet;
    }

    public int headerLength() {
        // Follows the layout parse reads: for example, 2 CSRCs and 8 extension bytes give 12 + 8 +
        // 4 + 8 = 32.
        return 12 + 4 * csrcs.length + (extensions == null ? 0 : 4 + extensions.data.length);
    }

    /** Writes the header at offset; buffer must hold headerLength() bytes there. */
    public void write(Frame buffer, int offset) {
        byte[] b = buffer.backingArray();
        int o = buffer.offset + offset;
        // The CSRC count goes in the low 4 bits, next to version 2 and the padding and extension
        // flags.
        b[o] = (byte) (0x80 | (padding ? 0x20 : 0) | (extensions != null ? 0x10 : 0) | csrcs.length);
        b[o + 1] = (byte) ((marker ? 0x80 : 0) | (payloadType & 0x7F));
        b[o + 2] = (byte) (sequenceNumber >>> 8);
        b[o + 3] = (byte) sequenceNumber;
        writeUInt32(b, o + 4, timestamp);
        writeUInt32(b, o + 8, ssrc);
        int position = o + 12;
        for (long csrc : csrcs) {
            writeUInt32(b, position, csrc);
            position += 4;
        }
        if (extensions != null) {
            // The profile comes from the extension's form, not from extensionProfile: 0xBEDE for
            // OneByte, otherwise 0x1000 plus the low 4 app bits (for example, appBits 2 gives
            // 0x1002).
            int profile = extensions.formType == RtpStreamHeader.OneByte ? 0xBEDE : 0x1000 | (extensions.appBits & 0x0F);
            b[position] = (byte) (profile >>> 8);
            b[position + 1] = (byte) profile;
            // Dividing by 4 drops any bytes past the last whole word from the length field, though
            // arraycopy still copies all of data.
            int words = extensions.data.length / 4;
            b[position + 2] = (byte) (words >>> 8);
            b[position + 3] = (byte) words;
            System.arraycopy(extensions.data, 0, b, position + 4, extensions.data.length);
        }
    }

    private static long readUInt32(byte[] b, int o) {
        // The top byte is cast to long before the shift, so 0xFF000000 reads as 4278190080 and not
        // as a negative int.
        return ((long) (b[o] & 0xFF) << 24) | ((b[o + 1] & 0xFF) << 16) | ((b[o + 2] & 0xFF) << 8) | (b[o + 3] & 0xFF);
    }

    /**
     * Writes the low 32 bits of value, most significant byte first.
     */
    private static void writeUInt32(byte[] b, int o, long value) {
        b[o] = (byte) (value >>> 24);
        b[o + 1] = (byte) (value >>> 16);
        b[o + 2] = (byte) (value >>> 8);
        b[o + 3] = (byte) value;
    }

    /** Whether the packet belongs to a key frame. */
    public boolean keyFrame;
}
