/*
 * Records a short VP8 stream through MatroskaVideoRecorder into a temporary file and parses it
 * back with a small EBML reader, checking the header, the segment's child elements, the track
 * entry and the blocks of each cluster. children walks one level of elements and returns them
 * keyed by hex id, so nested elements are read by calling it again on a payload. Two smaller tests
 * check the bytes SimpleBlock.serialize gives and the variable-length integers
 * EbmlElement.encodeVint writes.
 */
package app.codec.matroska;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.transport.Frame;
import app.transport.TimedBuffer;
import app.vp8.Vp8Format;
import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;

/**
 * The Matroska recorder writes the EBML header, the segment with its tracks and clusters, and patches the
 * segment size as clusters are added.
 */
public class MatroskaElementsTest {
    /** Reads the elements at one level: id (hex, a repeated id as id#2, ...) to payload, checking each size against the data. */
    static Map<String, byte[]> children(byte[] data) {
        Map<String, byte[]> result = new LinkedHashMap<>();
        int i = 0;
        while (i < data.length) {
            // The length of an EBML id or size is one plus the leading zero bits of its first
            // byte; a byte widened to int has 24 leading zeros when its top bit is set, so
            // subtracting 23 gives 1 for 0x80-0xFF, 2 for 0x40-0x7F, and so on.
            int idLength = Integer.numberOfLeadingZeros(data[i] & 0xff) - 23;
            StringBuilder id = new StringBuilder();
            for (int k = 0; k < idLength; k++)
                id.append(String.format("%02X", data[i + k] & 0xff));
            i += idLength;
            int sizeLength = Integer.numberOfLeadingZeros(data[i] & 0xff) - 23;
            // The mask clears the marker bit and the zeros before it: 0x87 has length 1 and the
            // mask 0x7F leaves 7; 0x40 0x7F has length 2, the mask 0x3F leaves 0, and the next
            // byte makes 127.
            long size = data[i] & (0xff >> sizeLength);
            for (int k = 1; k < sizeLength; k++)
                size = (size << 8) | (data[i + k] & 0xff);
            i += sizeLength;
            byte[] payload = new byte[(int) size];
            System.arraycopy(data, i, payload, 0, payload.length);
            i += payload.length;
            String key = id.toString();
            // A repeated id takes the first free suffix: the second cluster becomes 1F43B675#2, a
            // third would be #3.
            for (int n = 2; result.containsKey(key); n++)
                key = id + "#" + n;
            result.put(key, payload);
        }
        return result;
    }

    /**
     * Wraps raw frame bytes as a VP8 buffer in the form the recorder's record method takes.
     */
    static TimedBuffer vp8(byte... data) {
        return new TimedBuffer(Frame.wrap(data), new Vp8Format());
    }

    @Test
    public void aRecordingReadsBackWithHeaderTracksClustersAndItsSegmentSizePatched() throws Exception {
        File file = File.createTempFile("recording", ".mkv");
        file.deleteOnExit();
        MatroskaVideoRecorder recorder = new MatroskaVideoRecorder(file.getPath(), new Vp8Format());
        recorder.initialize();
        // In VP8 the low bit of the first byte is 0 for a key frame, and key frames carry the
        // start code 9D 01 2A; the inter frame's first byte 0x31 has that bit set.
        byte[] key = {0x10, 0x02, 0x00, (byte) 0x9d, 0x01, 0x2a};
        byte[] inter = {0x31, 0x05, 0x00};
        // nothing is recorded before the first key frame
        assertFalse(recorder.record(vp8(inter), 0));
        // Timestamps are 90 kHz ticks: the blocks below read 90000 back as 1000 ms and 180000 as
        // 2000 ms.
        assertTrue(recorder.record(vp8(key), 90000));
        assertTrue(recorder.record(vp8(inter), 180000));
        // more than 30 seconds after the cluster start: the first cluster is written, a second begins
        assertTrue(recorder.record(vp8(key), 90000L * 40));
        // The second cluster is still open, so it is flushed and the output closed before the file
        // is read back.
        recorder.flushCluster();
        recorder.output.close();

        Map<String, byte[]> top = children(Files.readAllBytes(file.toPath()));
        assertEquals("[1A45DFA3, 18538067]", top.keySet().toString());
        Map<String, byte[]> ebml = children(top.get("1A45DFA3"));
        assertEquals("matroska", new String(ebml.get("4282"), "UTF-8"));
        assertArrayEquals(new byte[] {4}, ebml.get("4287"));

        // the segment's size, patched after each cluster, spans both clusters
        Map<String, byte[]> inSegment = children(top.get("18538067"));
        // Inside the segment come Info, Tracks and the two clusters, in that order.
        assertEquals("[1549A966, 1654AE6B, 1F43B675, 1F43B675#2]", inSegment.keySet().toString());
        Map<String, byte[]> track = children(children(inSegment.get("1654AE6B")).get("AE"));
        assertEquals("V_VP8", new String(track.get("86"), "UTF-8"));
        assertArrayEquals(new byte[] {1}, track.get("D7"));

        // track 1, the time relative to the cluster in ms, the key-frame flag, the frame
        Map<String, byte[]> first = children(inSegment.get("1F43B675"));
        // The first cluster's Timecode is 0, written with no bytes at all.
        assertArrayEquals(new byte[0], first.get("E7"));
        // 0x81 is track 1 as a one-byte vint, 03 E8 is 1000 ms after the cluster start, 0x80 marks
        // a key frame, then the frame bytes as given.
        assertArrayEquals(new byte[] {(byte) 0x81, 0x03, (byte) 0xE8, (byte) 0x80, 0x10, 0x02, 0x00, (byte) 0x9d, 0x01, 0x2a}, first.get("A3"));
        // 07 D0 is 2000 ms; flags 0x00 mark an inter frame.
        assertArrayEquals(new byte[] {(byte) 0x81, 0x07, (byte) 0xD0, 0x00, 0x31, 0x05, 0x00}, first.get("A3#2"));
        Map<String, byte[]> second = children(inSegment.get("1F43B675#2"));
        // 9C 40 is 40000 ms, the key frame's 90000 * 40 ticks, so its block sits at offset 0.
        assertArrayEquals(new byte[] {(byte) 0x9C, 0x40}, second.get("E7"));
        assertArrayEquals(new byte[] {(byte) 0x81, 0, 0, (byte) 0x80, 0x10, 0x02, 0x00, (byte) 0x9d, 0x01, 0x2a}, second.get("A3"));
    }

    @Test
    public void aDiscardableBlockKeepsItsHeaderAndFrame() {
        SimpleBlock block = new SimpleBlock();
        block.flags = 0x01;
        block.trackNumber = 1L;
        block.timecode = 40;
        block.frameData = new byte[] {0x31, 0x05, 0x00};
        // A3 id, size 0x87 (7 = 1 track byte + 2 timecode bytes + 1 flag byte + 3 frame bytes),
        // track 0x81, timecode 00 28 = 40, flags 0x01 as set, then the frame.
        assertArrayEquals(new byte[] {(byte) 0xA3, (byte) 0x87, (byte) 0x81, 0x00, 0x28, 0x01, 0x31, 0x05, 0x00}, block.serialize());
    }

    @Test
    public void sizesUseTheShortestVintUnlessAWidthIsGiven() {
        // Width 0 picks the shortest form: 100 fits seven bits, so one byte 0x80 | 100 = 0xE4.
        assertArrayEquals(new byte[] {(byte) 0xE4}, EbmlElement.encodeVint(100, 0));
        // 127 would fill a one-byte value with ones, which EBML reserves for an unknown size, so
        // two bytes are used: marker 0x40, then 127.
        assertArrayEquals(new byte[] {0x40, 127}, EbmlElement.encodeVint(127, 0));
        // With width 8 the marker is the first byte 0x01 and 300 = 0x012C fills the last two
        // bytes.
        assertArrayEquals(new byte[] {1, 0, 0, 0, 0, 0, 1, 44}, EbmlElement.encodeVint(300, 8));
    }
}
