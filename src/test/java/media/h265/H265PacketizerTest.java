package media.h265;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.transport.Frame;
import app.transport.PacketizedFrame;
import app.transport.TimedBuffer;
import app.transport.VideoFrame;
import fm.lanvozo.IAction1;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/**
 * An H.265 picture larger than the MTU leaves the packetizer as parameter sets in one aggregation packet
 * and its slice in fragmentation units, and the depacketizer joins the packets back into Annex B units.
 */
public class H265PacketizerTest {
    @Test
    public void aPictureLargerThanTheMtuIsFragmentedAndJoinedBack() throws Exception {
        byte[] start = {0, 0, 0, 1};
        byte[] vps = {0x40, 0x01, 0x0c, 0x01};
        byte[] sps = {0x42, 0x01, 0x01, 0x60};
        byte[] slice = new byte[3000];
        slice[0] = 0x26; // IDR_W_RADL, layer 0
        slice[1] = 0x01; // temporal id 1
        for (int i = 2; i < slice.length; i++)
            slice[i] = (byte) (i * 13 + 1);
        slice[2] = (byte) 0x80; // first slice segment of the picture
        ByteArrayOutputStream parameterSets = new ByteArrayOutputStream();
        for (byte[] nal : new byte[][] {vps, sps}) {
            parameterSets.write(start);
            parameterSets.write(nal);
        }
        ByteArrayOutputStream annexB = new ByteArrayOutputStream();
        annexB.write(parameterSets.toByteArray());
        annexB.write(start);
        annexB.write(slice);

        PacketizedFrame packets = packetize(Frame.wrap(annexB.toByteArray()));
        assertTrue(packets.pools.length >= 4);
        assertEquals(48, (packets.pools[0].toArray()[0] >> 1) & 0x3f);
        for (int i = 1; i < packets.pools.length; i++) {
            assertEquals(49, (packets.pools[i].toArray()[0] >> 1) & 0x3f);
            assertTrue(packets.pools[i].length <= 1150);
            assertEquals(i == packets.pools.length - 1, packets.headers[i].marker);
        }

        H265Depacketizer depacketizer = new H265Depacketizer();
        List<VideoFrame> pictures = new ArrayList<>();
        depacketizer.addOnFrame(new IAction1<VideoFrame>() {
            @Override
            public void invoke(VideoFrame frame) {
                pictures.add(frame);
            }
        });
        VideoFrame received = new VideoFrame(packets);
        depacketizer.processFrame(received);
        // the parameter sets end a frame of their own, then the fragments join into the slice
        assertEquals(2, pictures.size());
        assertArrayEquals(parameterSets.toByteArray(), pictures.get(0).getLastBuffer().getDataBuffer().toArray());
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        joined.write(start);
        joined.write(slice);
        assertArrayEquals(joined.toByteArray(), pictures.get(1).getLastBuffer().getDataBuffer().toArray());
        assertTrue(pictures.get(1).keyFrame);
    }

    @Test
    public void parameterSetsOfAFrameAtAnOffsetKeepTheirBounds() {
        // VPS and SPS after two bytes of other data in the same array
        byte[] bytes = {9, 9, 0, 0, 0, 1, 0x40, 0x01, 0x0c, 0x01, 0, 0, 0, 1, 0x42, 0x01, 0x01, 0x60};
        assertArrayEquals(new byte[] {0x60, 0x01, 0, 4, 0x40, 0x01, 0x0c, 0x01, 0, 4, 0x42, 0x01, 0x01, 0x60},
                packetize(Frame.wrapRange(bytes, 2, bytes.length - 2)).pools[0].toArray());
    }

    /** The first packetized frame that the packetizer makes of an Annex B frame. */
    private static PacketizedFrame packetize(Frame annexB) {
        H265Packetizer packetizer = new H265Packetizer();
        List<PacketizedFrame> packetized = new ArrayList<>();
        packetizer.addOnFrame(new IAction1<VideoFrame>() {
            @Override
            public void invoke(VideoFrame frame) {
                packetized.add((PacketizedFrame) frame.getLastBuffer());
            }
        });
        packetizer.processFrame(new VideoFrame(new TimedBuffer(annexB, new H265VideoFormat())));
        return packetized.get(0);
    }
}
