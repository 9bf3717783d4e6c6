/*
 * Checks Vp8DescriptorCodec in both directions. Wrapping a payload prepends a one-byte descriptor,
 * and reading a descriptor's flag bits gives the offset where the payload starts.
 */
package app.vp8;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.transport.Frame;
import org.junit.Test;

public class Vp8DescriptorCodecTest {
    @Test
    public void outgoingDescriptorIsOneByteWithTheStartBitThenThePayload() {
        byte[] payload = {0x10, 0x02, 0x00, (byte) 0x9d, 0x01, 0x2a};
        // With the start flag the descriptor byte is 0x10 (S set); without it the byte is 0x00.
        Vp8DescriptorCodec first = new Vp8DescriptorCodec(Frame.wrap(payload), true);
        assertEquals(1, first.getPayloadOffset());
        assertArrayEquals(new byte[] {0x10, 0x10, 0x02, 0x00, (byte) 0x9d, 0x01, 0x2a}, first.buffer.toArray());
        assertArrayEquals(payload, first.buffer.tail(first.getPayloadOffset()).toArray());

        Vp8DescriptorCodec next = new Vp8DescriptorCodec(Frame.wrap(payload), false);
        assertEquals(0x00, next.buffer.toArray()[0]);
    }

    @Test
    public void incomingDescriptorFlagsGiveThePayloadOffset() {
        Vp8DescriptorCodec codec = new Vp8DescriptorCodec();
        // X and S; then I, L and T; a 15-bit picture id (M set); TL0PICIDX; TID/KEYIDX; payload.
        codec.buffer = Frame.wrap(new byte[] {(byte) 0x90, (byte) 0xe0, (byte) 0x81, 0x23, 0x05, 0x40, 0x55});
        assertTrue(codec.hasExtendedControl());
        assertTrue(codec.hasPictureId());
        assertTrue(codec.isLongPictureId());
        assertTrue(codec.hasTl0PicIdx());
        assertTrue(codec.hasTid());
        assertFalse(codec.hasKeyIndex());
        assertEquals(6, codec.getPayloadOffset());

        codec.buffer = Frame.wrap(new byte[] {(byte) 0x80, (byte) 0x80, 0x7f, 0x55});
        assertFalse(codec.isLongPictureId());
        assertEquals(3, codec.getPayloadOffset());
    }
}
