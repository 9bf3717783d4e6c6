package app.vp9;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.transport.Frame;
import app.transport.RtpPacket;
import org.junit.Test;

public class Vp9FrameTest {
    static Vp9Frame parse(boolean marker, byte[] bytes) {
        RtpPacket packet = new RtpPacket();
        packet.marker = marker;
        return new Vp9Frame(packet, Frame.wrap(bytes));
    }

    @Test
    public void descriptorsAreSkippedToThePayload() {
        // I and B set with a 15-bit picture id (M set), then two payload bytes.
        Vp9Frame first = parse(false, new byte[] {(byte) 0x88, (byte) 0x92, 0x34, 0x55, 0x66});
        assertTrue(first.beginOfFrame);
        assertFalse(first.endOfFrame);
        assertArrayEquals(new byte[] {0x55, 0x66}, first.payload.toArray());

        // B, E and V set: a scalability structure with one layer of 640x360, then the payload.
        Vp9Frame withStructure = parse(true, new byte[] {0x0e, 0x10, 0x02, (byte) 0x80, 0x01, 0x68, 0x77});
        assertTrue(withStructure.endOfFrame);
        assertArrayEquals(new byte[] {0x77}, withStructure.payload.toArray());
    }

    @Test
    public void truncatedDescriptorsAreRefused() {
        try {
            parse(false, new byte[] {(byte) 0x88, (byte) 0x92});
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
