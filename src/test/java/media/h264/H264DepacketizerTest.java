/*
 * Feeds hand-built RTP payloads to H264Depacketizer, one packet per instance, and checks the Annex
 * B bytes it outputs and its keyFrame and endOfFrame flags. depacketize pairs each payload with an
 * RtpPacket that sets only the marker bit. The tests cover FU-A fragments, STAP-A aggregation, and
 * payloads that must be refused.
 */
package media.h264;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.transport.Frame;
import app.transport.RtpPacket;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import org.junit.Test;

public class H264DepacketizerTest {
    static final byte[] START = {0, 0, 0, 1};

    static H264Depacketizer depacketize(byte[] payload, boolean marker) {
        RtpPacket packet = new RtpPacket();
        packet.marker = marker;
        return new H264Depacketizer(packet, Frame.wrap(payload));
    }

    @Test
    public void fuaFragmentsOfAFrameLargerThanTheMtuJoinIntoAnnexB() throws Exception {
        // An IDR slice (NAL header 0x65) of 3000 bytes, sent as FU-A fragments of at most 1200 bytes.
        byte[] nal = new byte[3000];
        nal[0] = 0x65;
        nal[1] = (byte) 0x88;
        for (int i = 2; i < nal.length; i++)
            nal[i] = (byte) (i * 7);
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        // Offset starts at 1 because FU-A fragments omit the NAL header byte, which the
        // depacketizer rebuilds from the indicator and header bytes.
        int offset = 1;
        H264Depacketizer first = null, last = null;
        while (offset < nal.length) {
            // The 2999 bytes after the header split into 1200, 1200 and 599 across three packets.
            int size = Math.min(1200, nal.length - offset);
            boolean start = offset == 1, end = offset + size == nal.length;
            byte[] packet = new byte[2 + size];
            // The FU indicator keeps the header's F and NRI bits (0x65 & 0xe0 = 0x60) and sets
            // type 28, which gives 0x7c.
            packet[0] = (byte) ((nal[0] & 0xe0) | 28);
            // The FU header has the start bit 0x80 on the first fragment, the end bit 0x40 on the
            // last, and the original type 5 (0x65 & 0x1f).
            packet[1] = (byte) ((start ? 0x80 : 0) | (end ? 0x40 : 0) | (nal[0] & 0x1f));
            System.arraycopy(nal, offset, packet, 2, size);
            H264Depacketizer frame = depacketize(packet, end);
            joined.write(frame.payload.toArray());
            if (first == null)
                first = frame;
            last = frame;
            offset += size;
        }
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(START);
        expected.write(nal);
        assertArrayEquals(expected.toByteArray(), joined.toByteArray());
        // Type 5 is an IDR slice, so the first fragment is flagged as a key frame.
        assertTrue(first.keyFrame);
        assertTrue(last.endOfFrame);
    }

    @Test
    public void stapAUnitsEachGetAStartCode() {
        byte[] sps = {0x67, 0x42, 0x00, 0x1f};
        byte[] pps = {0x68, (byte) 0xce, 0x3c, (byte) 0x80};
        // STAP-A header 0x18 (type 24), then each unit as a two-byte size of 4 followed by its
        // bytes.
        byte[] stap = {0x18, 0, 4, 0x67, 0x42, 0x00, 0x1f, 0, 4, 0x68, (byte) 0xce, 0x3c, (byte) 0x80};
        H264Depacketizer frame = depacketize(stap, false);
        byte[] out = frame.payload.toArray();
        assertArrayEquals(START, Arrays.copyOfRange(out, 0, 4));
        assertArrayEquals(sps, Arrays.copyOfRange(out, 4, 8));
        assertArrayEquals(START, Arrays.copyOfRange(out, 8, 12));
        assertArrayEquals(pps, Arrays.copyOfRange(out, 12, 16));
        // A parameter set at the end marks the end of the frame whatever the RTP marker says.
        assertTrue(frame.endOfFrame);
    }

    @Test
    public void unsupportedAndTruncatedPacketsAreRefused() {
        // 0x19 has type 25, and a lone 0x1c is an FU-A with no FU header byte, so both are
        // expected to throw.
        for (byte[] bad : new byte[][] {{0x19, 0, 0}, {0x1c}}) {
            try {
                depacketize(bad, false);
                fail();
            } catch (RuntimeException expected) {
            }
        }
        // A single non-IDR slice (type 1, from 0x41) without the marker bit leaves the frame open.
        assertFalse(depacketize(new byte[] {0x41, (byte) 0x9a, 0x00}, false).endOfFrame);
    }
}
