package app.codec.matroska;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;

public class MatroskaElementsTest {
    /** Reads the elements at one level: id (hex) to payload, checking each size against the data. */
    static Map<String, byte[]> children(byte[] data) {
        Map<String, byte[]> result = new LinkedHashMap<>();
        int i = 0;
        while (i < data.length) {
            int idLength = Integer.numberOfLeadingZeros(data[i] & 0xff) - 23;
            StringBuilder id = new StringBuilder();
            for (int k = 0; k < idLength; k++)
                id.append(String.format("%02X", data[i + k] & 0xff));
            i += idLength;
            int sizeLength = Integer.numberOfLeadingZeros(data[i] & 0xff) - 23;
            long size = data[i] & (0xff >> sizeLength);
            for (int k = 1; k < sizeLength; k++)
                size = (size << 8) | (data[i + k] & 0xff);
            i += sizeLength;
            byte[] payload = new byte[(int) size];
            System.arraycopy(data, i, payload, 0, payload.length);
            i += payload.length;
            result.put(id.toString(), payload);
        }
        return result;
    }

    @Test
    public void headerSegmentTracksAndClusterReadBack() throws Exception {
        EbmlHeader header = new EbmlHeader();
        header.forceWrite = true;
        header.docTypeVersion = 4;
        header.docTypeReadVersion = 2;

        MatroskaTrackEntry entry = new MatroskaTrackEntry();
        entry.trackUid = 1;
        entry.trackNumber = 1;
        entry.codecId = "V_VP8";
        entry.flagLacing = false;
        Tracks tracks = new Tracks();
        tracks.trackEntries = new MatroskaTrackEntry[] {entry};
        Segment segment = new Segment();
        segment.lengthSize = 8;
        segment.segmentInfo = new SegmentInfo();
        segment.tracks = new Tracks[] {tracks};

        SimpleBlock block = new SimpleBlock();
        block.flags = (byte) 0x80;
        block.timecode = 1;
        block.trackNumber = 40;
        block.frameData = new byte[] {9, 8, 7};
        Cluster cluster = new Cluster();
        cluster.timecode = 2000;
        cluster.blocks = new SimpleBlock[] {block};

        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(header.serialize());
        byte[] segmentBytes = segment.serialize();
        file.write(segmentBytes);
        byte[] clusterBytes = cluster.serialize();
        // The recorder patches the segment size once clusters follow; the 8-byte field keeps its width.
        byte[] patched = EbmlElement.encodeVint(segment.payloadSize + clusterBytes.length, 8);
        assertEquals(8, patched.length);
        byte[] all = file.toByteArray();
        System.arraycopy(patched, 0, all, all.length - segmentBytes.length + 4, 8);
        ByteArrayOutputStream rest = new ByteArrayOutputStream();
        rest.write(all);
        rest.write(clusterBytes);

        Map<String, byte[]> top = children(rest.toByteArray());
        assertEquals("[1A45DFA3, 18538067]", top.keySet().toString());
        Map<String, byte[]> ebml = children(top.get("1A45DFA3"));
        assertEquals("matroska", new String(ebml.get("4282"), "UTF-8"));
        assertArrayEquals(new byte[] {4}, ebml.get("4287"));
        assertArrayEquals(new byte[] {2}, ebml.get("4285"));

        Map<String, byte[]> inSegment = children(top.get("18538067"));
        assertEquals("[1549A966, 1654AE6B, 1F43B675]", inSegment.keySet().toString());
        Map<String, byte[]> track = children(children(inSegment.get("1654AE6B")).get("AE"));
        assertEquals("V_VP8", new String(track.get("86"), "UTF-8"));
        assertArrayEquals(new byte[] {1}, track.get("D7"));
        // A zero unsigned integer is written with an empty payload.
        assertArrayEquals(new byte[0], track.get("9C"));

        Map<String, byte[]> clusterChildren = children(inSegment.get("1F43B675"));
        assertArrayEquals(new byte[] {0x07, (byte) 0xD0}, clusterChildren.get("E7"));
        // Track 1 as a one-byte size, a 16-bit relative timecode, the key-frame flag, then the frame.
        assertArrayEquals(new byte[] {(byte) 0x81, 0, 40, (byte) 0x80, 9, 8, 7}, clusterChildren.get("A3"));
    }

    @Test
    public void sizesUseTheShortestVintUnlessAWidthIsGiven() {
        assertArrayEquals(new byte[] {(byte) 0xE4}, EbmlElement.encodeVint(100, 0));
        assertArrayEquals(new byte[] {0x40, 127}, EbmlElement.encodeVint(127, 0));
        assertArrayEquals(new byte[] {1, 0, 0, 0, 0, 0, 1, 44}, EbmlElement.encodeVint(300, 8));
    }
}
