/*
 * Checks that a NackBuffer, which keys frames by sequence number modulo its slot count, hands back
 * frames it still holds and raises NACK entries for gaps. The static helper fills the slots and
 * the highest sequence directly, so each test starts from a known store without going through any
 * receive path. The two callback fields collect what requestFrames copies out or requests, and
 * each test reads them afterwards. The timing of repeat requests depends only on the time argument
 * passed in.
 */
package app.transport;

import fm.lanvozo.AudioBuffer;
import fm.lanvozo.AudioFormat;
import fm.lanvozo.AudioFrame;
import fm.lanvozo.IAction1;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** RTP/RTCP NACK: the receiver's buffer serves re-requested frames and asks for lost ones. */
public class NackBufferTest {

  /**
   * Holds the frames passed to the copy callback. JUnit builds a fresh test instance for each
   * method, so this list and the NACK list start empty in every test.
   */
  private final List<AudioFrame> copied = new ArrayList<AudioFrame>();
  private final List<NackEntry2> nacks = new ArrayList<NackEntry2>();
  private final IAction1<AudioFrame> onCopy = new IAction1<AudioFrame>() {
    @Override
    public void invoke(AudioFrame frame) {
      copied.add(frame);
    }
  };
  private final IAction1<NackEntry2> onNack = new IAction1<NackEntry2>() {
    @Override
    public void invoke(NackEntry2 entry) {
      nacks.add(entry);
    }
  };

  /**
   * Builds an eight-slot buffer whose array factory allocates arrays of the requested capacity. It
   * then stores a 4-byte frame for each given sequence, with timestamp seq × 960, so sequence 10
   * gets 9600.
   */
  private static NackBuffer<AudioFrame, AudioBuffer, AudioBufferCollection, AudioFormat> buffer(long... received) {
    NackBuffer<AudioFrame, AudioBuffer, AudioBufferCollection, AudioFormat> buffer =
        new NackBuffer<AudioFrame, AudioBuffer, AudioBufferCollection, AudioFormat>("audio", 8, new Callback2<Integer, AudioFrame[]>() {
          @Override
          public AudioFrame[] invoke(Integer capacity) {
            return new AudioFrame[capacity];
          }
        });
    for (long seq : received) {
      AudioFrame frame = new AudioFrame(20, new AudioBuffer(Frame.allocate(4), null));
      frame.sequenceNumber = seq;
      frame.timestamp = seq * 960;
      // The slot is seq modulo 8, so 10, 12 and 14 land in slots 2, 4 and 6 and the other slots
      // stay null.
      buffer.frames[(int) (seq % buffer.frames.length)] = frame;
      buffer.highestSeq = Math.max(buffer.highestSeq, seq);
    }
    return buffer;
  }

  @Test
  public void storedFrameIsServedAndSlotSharersAreNotConfused() {
    NackBuffer<AudioFrame, AudioBuffer, AudioBufferCollection, AudioFormat> buffer = buffer(10, 12, 14);
    // Sequence 10 is stored, so the call returns true, copies that exact stored frame and sends no
    // NACK.
    assertTrue(buffer.requestFrames(10, 10, -1, 0, onCopy, onNack));
    assertEquals(1, copied.size());
    assertSame(buffer.getFrame(10), copied.get(0));
    assertTrue(nacks.isEmpty());
    // 18 shares slot 2 with 10 but is another packet
    assertNull(buffer.getFrame(18));
  }

  @Test
  public void lostFrameIsNackedWithItsFollowersAndRepeatsAreThrottled() {
    NackBuffer<AudioFrame, AudioBuffer, AudioBufferCollection, AudioFormat> buffer = buffer(10, 12, 14);
    long now = 1_000_000L;
    // Sequence 11 is missing, so the call returns false and emits one entry for 11. Its mask
    // covers the following sequences below the highest.
    assertFalse(buffer.requestFrames(11, 11, -1, now, onCopy, onNack));
    assertEquals(1, nacks.size());
    assertEquals(11, nacks.get(0).getPacketId());
    // 12 arrived, 13 is lost too (bit 1); nothing at or above the highest sequence is marked
    assertEquals(0b10, nacks.get(0).getLostMask());

    // within 50 ms of the first request nothing is sent again
    assertFalse(buffer.requestFrames(11, 11, -1, now + 490_000L, onCopy, onNack));
    assertEquals(1, nacks.size());
    // 500_000 after the first request is the first point where the repeat goes out; 490_000 did
    // not.
    assertFalse(buffer.requestFrames(11, 11, -1, now + 500_000L, onCopy, onNack));
    assertEquals(2, nacks.size());

    // above the highest sequence number nothing is requested
    assertFalse(buffer.requestFrames(15, 15, -1, now, onCopy, onNack));
    // 15 lies above highestSeq 14, so no entry is raised and the count stays at two.
    assertEquals(2, nacks.size());
  }
}
