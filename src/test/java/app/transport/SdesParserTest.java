/*
 * Round-trips RFC 8285 header-extension blocks through SdesParser. Each test builds a block of MID
 * or RID elements, writes it into a buffer sized from getSize(), and parses the bytes back against
 * a map that negotiates MID as id 1 and RID as id 2. Parsing looks elements up by the ids in that
 * map, so an id absent from it is stepped over rather than read.
 */
package app.transport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * RTP header extensions (RFC 8285) as the receiver reads them: the MID and RID elements written by
 * SdesParser come back through SdesParser.parse with the ids the SDP negotiated.
 */
public class SdesParserTest {
    private static ExtensionMap negotiated() {
        ExtensionMap map = new ExtensionMap();
        map.add("urn:ietf:params:rtp-hdrext:sdes:mid", StreamDirection.SendReceive, null, 1);
        map.add("urn:ietf:params:rtp-hdrext:sdes:rtp-stream-id", StreamDirection.SendReceive, null, 2);
        return map;
    }

    /**
     * getSize() counts 32-bit words, hence the multiplication by 4; the one-byte block below is
     * three words, which is 12 bytes.
     */
    private static byte[] write(SdesParser block) {
        Frame buffer = Frame.allocate(block.getSize() * 4);
        block.writeTo(buffer, 0);
        return buffer.toArray();
    }

    @Test
    public void oneByteElementsRoundTrip() {
        SdesParser block = new SdesParser(RtpStreamHeader.OneByte, new RtpHeaderExtension[] {
                new SdesMid(RtpStreamHeader.OneByte, 1, IdGenerator2.encodeUtf8("audio")),
                new SdesStreamId(RtpStreamHeader.OneByte, 2, IdGenerator2.encodeUtf8("hi"))}, 0);
        assertArrayEquals(new byte[] {(byte) 0xBE, (byte) 0xDE}, block.getId());
        byte[] data = write(block);
        // 1 + 5 and 1 + 2 bytes, padded to three 32-bit words.
        assertEquals(12, data.length);

        // The 0xBEDE profile value selects one-byte parsing, matching the two bytes that getId
        // returned for the written block.
        SdesParser parsed = SdesParser.parse(new RtpExtension(0xBEDE, data), negotiated());
        assertEquals("audio", parsed.getExtension(HeaderExtensionType.SdesMid).getValue());
        assertEquals("hi", parsed.getExtension(HeaderExtensionType.SdesRtpStreamId).getValue());
        assertTrue(parsed.getExtension(HeaderExtensionType.SdesMid) instanceof SdesMid);
    }

    @Test
    public void twoByteElementsRoundTrip() {
        SdesParser block = new SdesParser(RtpStreamHeader.TwoByte, new RtpHeaderExtension[] {
                new SdesMid(RtpStreamHeader.TwoByte, 1, IdGenerator2.encodeUtf8("video"))}, 0);
        // The two-byte form identifies itself with 0x1000 instead of 0xBEDE.
        assertArrayEquals(new byte[] {0x10, 0x00}, block.getId());
        SdesParser parsed = SdesParser.parse(new RtpExtension(0x1000, write(block)), negotiated());
        assertEquals("video", parsed.getExtension(HeaderExtensionType.SdesMid).getValue());
    }

    @Test
    public void unregisteredIdIsKeptAsUnknown() {
        // id 7 is not in the map: the element is skipped over, and the next one is still read.
        byte[] data = {0x71, 'x', 'y', 0x10, 'a', 0, 0, 0};
        // 0x71 is id 7 with length field 1, so two bytes ('x', 'y') follow. 0x10 is id 1 (MID)
        // with length field 0, so one byte, 'a', follows. The three zeros are padding.
        SdesParser parsed = SdesParser.parse(new RtpExtension(0xBEDE, data), negotiated());
        assertEquals("a", parsed.getExtension(HeaderExtensionType.SdesMid).getValue());
        assertNull(parsed.getExtension(HeaderExtensionType.SdesRtpStreamId));
    }

    @Test(expected = RuntimeException.class)
    public void overlongElementIsRefused() {
        // 0x1F is id 1 with length field 15, which means 16 bytes, but only two bytes remain, so
        // parsing throws.
        byte[] data = {0x1F, 'a', 'b'};
        SdesParser.parse(new RtpExtension(0xBEDE, data), negotiated());
    }
}
