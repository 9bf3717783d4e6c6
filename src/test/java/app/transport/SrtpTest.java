/*
 * Exercises RtpHeader as an SRTP/SRTCP context for each direction of a call. Two contexts are
 * built with mirrored key and salt pairs, so what one protects with its sending keys the other
 * opens with its receiving keys. One test checks session-key derivation directly through
 * AesCtrCipher. The hex helper turns derived keys into uppercase strings for comparison with the
 * expected values.
 */
package app.transport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * SRTP and SRTCP (RFC 3711) through the session context RtpHeader: what one side protects the
 * other side unprotects, and a packet altered on the way is refused.
 */
public class SrtpTest {
    /**
     * AES-128 in counter mode with an HMAC-SHA1 tag cut to 80 bits, which gives the 10-byte tag
     * counted in the length check.
     */
    private static final String PROFILE = "SRTP_AES128_CM_HMAC_SHA1_80";
    /**
     * Keys are 16 bytes (32 hex digits) and salts are 14 bytes (28 digits), the sizes this profile
     * uses.
     */
    private static final Frame KEY_A = Frame.wrap(ArrayUtils.hexToBytes("E1F97A0D3E018BE0D64FA32C06DE4139"));
    private static final Frame SALT_A = Frame.wrap(ArrayUtils.hexToBytes("0EC675AD498AFEEBB6960B3AABE6"));
    private static final Frame KEY_B = Frame.wrap(ArrayUtils.hexToBytes("2B7E151628AED2A6ABF7158809CF4F3C"));
    private static final Frame SALT_B = Frame.wrap(ArrayUtils.hexToBytes("F0F1F2F3F4F5F6F7F8F9FAFBFCFD"));

    /**
     * Only the sequence number varies between packets. Payload type, timestamp and SSRC are fixed,
     * and the SSRC is checked again after decryption.
     */
    private static RtpPacket header(int sequenceNumber) {
        RtpPacket header = new RtpPacket();
        header.payloadType = 111;
        header.sequenceNumber = sequenceNumber;
        header.timestamp = 3000;
        header.ssrc = 0x12345678L;
        return header;
    }

    @Test
    public void sessionKeysAreDerivedAsRfc3711Says() {
        // RFC 3711, appendix B.3.
        AesCtrCipher master = new AesCtrCipher(KEY_A, SALT_A, 0);
        // Label 0x00 with 16 bytes gives the encryption key. The salt label gives 14 bytes, and
        // the auth-key label gives 20, the HMAC-SHA1 key length.
        assertEquals("C61E7A93744F39EE10734AFE3FF7A087", hex(master.deriveKey((byte) 0x00, 16)));
        assertEquals("30CBBC08863D8C85D49DB34A9AE1", hex(master.deriveKey(RtpHeader.rtpSaltLabel, 14)));
        assertEquals("CEE518CD1F5209C74600F8D3EB46D8F445A83CD5", hex(master.deriveKey(RtpHeader.rtpAuthKeyLabel, 20)));
    }

    @Test
    public void rtpPacketCrossesBothWays() {
        // a's first key/salt pair is b's second and the reverse, so each side's outgoing keys are
        // the other side's incoming ones.
        RtpHeader a = new RtpHeader(PROFILE, KEY_A, SALT_A, KEY_B, SALT_B);
        RtpHeader b = new RtpHeader(PROFILE, KEY_B, SALT_B, KEY_A, SALT_A);
        byte[] payload = IdGenerator2.encodeUtf8("an audio frame");

        Frame packet = a.protectRtp(header(7), Frame.wrap(payload.clone()));
        // 12-byte header, the payload and an 80-bit tag; the payload is not sent in clear.
        assertEquals(12 + payload.length + 10, packet.length);
        BufferedPacket received = b.unprotectRtp(packet, null);
        assertNotNull(received);
        assertEquals(7, received.packet.sequenceNumber);
        assertEquals(0x12345678L, received.packet.ssrc);
        assertArrayEquals(payload, received.buffer.toArray());

        Frame reply = b.protectRtp(header(8), Frame.wrap(payload.clone()));
        assertArrayEquals(payload, a.unprotectRtp(reply, null).buffer.toArray());
    }

    @Test
    public void alteredRtpPacketIsRefused() {
        RtpHeader a = new RtpHeader(PROFILE, KEY_A, SALT_A, KEY_B, SALT_B);
        RtpHeader b = new RtpHeader(PROFILE, KEY_B, SALT_B, KEY_A, SALT_A);
        Frame packet = a.protectRtp(header(1), Frame.wrap(new byte[] {1, 2, 3, 4}));
        byte[] bytes = packet.toArray();
        // Byte 13 is the second payload byte, just past the 12-byte header. Flipping one bit there
        // makes the authentication check fail, so unprotectRtp returns null.
        bytes[13] ^= 1;
        assertNull(b.unprotectRtp(Frame.wrap(bytes), null));
    }

    @Test
    public void rtcpCompoundPacketCrosses() {
        RtpHeader a = new RtpHeader(PROFILE, KEY_A, SALT_A, KEY_B, SALT_B);
        RtpHeader b = new RtpHeader(PROFILE, KEY_B, SALT_B, KEY_A, SALT_A);
        // A receiver report with no blocks (8 bytes) and a BYE (8 bytes), each with its SSRC.
        byte[] rr = {(byte) 0x80, (byte) 201, 0, 1, 0x12, 0x34, 0x56, 0x78};
        byte[] bye = {(byte) 0x81, (byte) 203, 0, 1, 0x12, 0x34, 0x56, 0x78};
        Frame packet = a.protectRtcp(new PacketFragment[] {
                new PacketFragment(Frame.wrap(rr.clone())), new PacketFragment(Frame.wrap(bye.clone()))});
        // The compound packet comes back split into its two fragments, each matching byte for
        // byte.
        PacketFragment[] received = b.unprotectRtcp(packet);
        assertEquals(2, received.length);
        assertArrayEquals(rr, received[0].frame.toArray());
        assertArrayEquals(bye, received[1].frame.toArray());

        // The report read as a view into a larger datagram: growing it to the packet moves it.
        byte[] datagram = new byte[4 + rr.length];
        System.arraycopy(rr, 0, datagram, 4, rr.length);
        // Here the report fragment wraps bytes 4 to 11 of a larger array rather than a whole array
        // of its own.
        packet = a.protectRtcp(new PacketFragment[] {
                new PacketFragment(Frame.wrapRange(datagram, 4, rr.length)), new PacketFragment(Frame.wrap(bye.clone()))});
        received = b.unprotectRtcp(packet);
        assertArrayEquals(rr, received[0].frame.toArray());
        assertArrayEquals(bye, received[1].frame.toArray());
    }

    /**
     * Writes two uppercase hex digits per byte, matching the case of the expected literals.
     */
    private static String hex(Frame frame) {
        StringBuilder text = new StringBuilder();
        for (byte value : frame.toArray()) {
            text.append(String.format("%02X", value));
        }
        return text.toString();
    }
}
