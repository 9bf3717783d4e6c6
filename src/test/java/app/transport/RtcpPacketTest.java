package app.transport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * RTCP packets as the media transport builds and reads them (RFC 3550): header fields, the sender
 * info and SDES chunks.
 */
public class RtcpPacketTest {
    @Test
    public void senderReportCarriesItsTimestamps() {
        SenderReportPacket report = new SenderReportPacket(0x11223344L, 0x0102030405060708L, 90000L, 5, 500);
        byte[] bytes = report.frame.toArray();
        // Version 2, no report blocks, type 200, length 6 words after the header.
        assertArrayEquals(new byte[] {(byte) 0x80, (byte) 200, 0, 6, 0x11, 0x22, 0x33, 0x44},
                Arrays.copyOf(bytes, 8));
        SenderReportPacket parsed = new SenderReportPacket(Frame.wrap(bytes));
        assertEquals(0x0102030405060708L, parsed.getNtpTimestamp());
        assertEquals(90000L, parsed.getRtpTimestamp());
    }

    @Test
    public void sourceDescriptionChunksAreSplit() {
        byte[] first = {0, 0, 0, 1, 1, 3, 'a', 'b', 'c', 0, 0, 0};   // CNAME "abc", null, padding
        byte[] second = {0, 0, 0, 2, 1, 2, 'x', 'y', 0, 0, 0, 0};    // CNAME "xy", null, padding
        SourceDescriptionFrame built = new SourceDescriptionFrame(new SourceDescriptionChunk[] {
                new SourceDescriptionChunk(Frame.wrap(first), 0),
                new SourceDescriptionChunk(Frame.wrap(second), 0)});
        assertEquals(2, built.getCount());

        SourceDescriptionFrame parsed = new SourceDescriptionFrame(Frame.wrap(built.frame.toArray()));
        assertEquals(2, parsed.chunks.length);
        assertArrayEquals(first, parsed.chunks[0].buffer.toArray());
        assertEquals(12, parsed.chunks[1].size);
    }
}
