package app.transport.payload;

import app.transport.Frame;
import app.transport.RtpPacket;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** VP8 payload handling: the receiver reads frame start, end and temporal layer from a packet. */
public class Vp8PacketInfoTest {

  @Test
  public void readsStartEndAndTemporalLayerFromTheDescriptor() {
    RtpPacket marked = new RtpPacket();
    marked.marker = true;
    // X and S set, partition 0; I (long picture id), L and T set; TID 2.
    Frame first = Frame.wrap(new byte[] {(byte) 0x90, (byte) 0xe0, (byte) 0x81, 0x23, 0x05, (byte) 0x80, 0x11});
    Vp8PacketInfo info = new Vp8PacketInfo(marked, first);
    assertTrue(info.startOfFrame);
    assertTrue(info.endOfFrame);
    assertEquals(2, info.temporalLayerIndex);

    // S set on partition 1 does not start a frame; no extension, no TID.
    Vp8PacketInfo later = new Vp8PacketInfo(new RtpPacket(), Frame.wrap(new byte[] {0x11, 0x22}));
    assertFalse(later.startOfFrame);
    assertFalse(later.endOfFrame);
    assertEquals(0, later.temporalLayerIndex);
  }
}
