/*
 * Checks the DTMF path from an RFC 4733 telephone-event payload to a DtmfTone, and the relays that
 * pass a tone on to handlers. Parsing reads event, end flag, volume and duration; fromToneOptions
 * turns the event code into a digit and the clock ticks into milliseconds at the given clock rate.
 * ToneStartRelay, ToneSendRelay and ToneEndRelay each call one handler list of their holder, and
 * ToneSerializer writes a tone as JSON.
 */
package app.dtmf;

import app.transport.Frame;
import fm.lanvozo.IAction1;
import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class DtmfToneTest {

  /** An RFC 4733 telephone-event payload: event, E bit and volume, duration in clock ticks. */
  private static Frame payload(int event, boolean end, int volume, int duration) {
    // The duration is big-endian in bytes 2 and 3: payload(5, true, 10, 800) gives 05 8A 03 20.
    return Frame.wrap(new byte[] {(byte) event, (byte) ((end ? 0x80 : 0) | volume), (byte) (duration >> 8), (byte) duration});
  }

  @Test
  public void receivedToneIsParsedAndRelayedToEveryStartHandler() {
    DtmfOptions options = DtmfOptions.parse(payload(5, true, 10, 800));
    assertEquals(5, options.event);
    assertTrue(options.end);
    assertEquals(10, options.volume);
    assertEquals(800, options.duration);

    // 800 ticks at an 8000 Hz clock are 100 ms.
    DtmfTone tone = DtmfTone.fromToneOptions(options, 8000);
    assertEquals("5", tone.digits);
    assertEquals(100, tone.durationMs);
    assertTrue(tone.end);
    assertEquals("5 (100ms) [end]", tone.toString());

    StartStopHandlers handlers = new StartStopHandlers();
    final ArrayList<Object> first = new ArrayList<>();
    final ArrayList<Object> second = new ArrayList<>();
    handlers.startHandlers.add(first::add);
    handlers.startHandlers.add(second::add);
    // Any call into the stop list fails the test, so the relay must touch only the start handlers.
    handlers.stopHandlers.add(p -> { throw new AssertionError("stop handler called on start"); });
    new ToneStartRelay(handlers).invoke(tone);
    assertEquals(1, first.size());
    assertSame(tone, second.get(0));
  }

  @Test
  public void sendHandlersMayRemoveThemselvesWhileAToneIsSent() {
    final SendEndHandlers handlers = new SendEndHandlers();
    final ArrayList<Object> sent = new ArrayList<>();
    // This handler removes itself during dispatch; the second handler still gets the tone in the
    // same pass, and only the second stays in the list.
    handlers.sendHandlers.add(new IAction1() {
      @Override
      public void invoke(Object tone) {
        handlers.sendHandlers.remove(this);
        sent.add(tone);
      }
    });
    handlers.sendHandlers.add(sent::add);

    DtmfTone tone = new DtmfTone("#", 250);
    new ToneSendRelay(handlers).invoke(tone);
    assertEquals(2, sent.size());
    assertEquals(1, handlers.sendHandlers.size());

    final ArrayList<Object> ended = new ArrayList<>();
    handlers.endHandlers.add(ended::add);
    new ToneEndRelay(handlers).invoke(tone);
    assertSame(tone, ended.get(0));
  }

  @Test
  public void eventCodesMapToDigitsAndShortPayloadsAreRefused() {
    // Codes 10 and 11 are * and #, and 15 is D, the last of A to D at 12 to 15.
    assertEquals("*", DtmfTone.fromToneOptions(DtmfOptions.parse(payload(10, false, 0, 160)), 8000).digits);
    assertEquals("#", DtmfTone.fromToneOptions(DtmfOptions.parse(payload(11, false, 0, 160)), 8000).digits);
    assertEquals("D", DtmfTone.fromToneOptions(DtmfOptions.parse(payload(15, false, 0, 160)), 8000).digits);
    // At a 16000 Hz clock 1600 ticks are again 100 ms; code 99 shows as a pause.
    DtmfTone pause = DtmfTone.fromToneOptions(DtmfOptions.parse(payload(99, true, 0, 1600)), 16000);
    assertEquals("[pause] (100ms)", pause.toString());
    assertFalse(DtmfTone.fromToneOptions(DtmfOptions.parse(payload(3, false, 0, 160)), 8000).end);
    // Three bytes are short of the four-byte telephone-event payload, so parsing gives null.
    assertNull(DtmfOptions.parse(Frame.wrap(new byte[] {5, 0, 3})));
  }

  @Test
  public void toneIsSerialisedAsJson() {
    DtmfTone tone = new DtmfTone("7", 120);
    tone.end = true;
    // Keys come in the order value, duration, end.
    assertEquals("{\"value\":\"7\",\"duration\":120,\"end\":true}", new ToneSerializer().invoke(tone));
  }
}
