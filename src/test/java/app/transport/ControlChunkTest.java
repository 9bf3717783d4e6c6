package app.transport;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * A transport-layer feedback packet (RFC 4585) as ControlChunk builds it: the feedback type in
 * the count field, payload type 205, and the length of what follows the header.
 */
public class ControlChunkTest {
    @Test
    public void headerCarriesFeedbackTypeAndLength() {
        ControlChunk nack = new ControlChunk(1) { };
        byte[] bytes = nack.frame.toArray();
        assertArrayEquals(new byte[] {(byte) 0x81, (byte) 205, 0, 2}, Arrays.copyOf(bytes, 4));
    }
}
