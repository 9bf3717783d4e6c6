/*
 * Checks TaskScheduler with real delays: ordering, cancellation and repeat counts. Each callback
 * records into a synchronized list and counts down a latch that the test waits on. The last test
 * covers the SampleTimer registry. It sets static switches for that test and restores them in a
 * finally block so other tests are unaffected.
 */
package app.transport;

import app.timing.Sample;
import app.timing.SampleTimer;
import app.timing.Timers;
import fm.lanvozo.IAction1;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class TaskSchedulerTest {

  /**
   * Builds a single-run event with interval 0 and a trailing run count of 1, matching the
   * repeating test's trailing 3. The event records its name and counts the latch down.
   */
  private static TrackedEvent oneShot(final List<String> fired, final String name, int delay, final CountDownLatch done) {
    return new TrackedEvent(new IAction1<TrackedEvent>() {
      @Override
      public void invoke(TrackedEvent event) {
        fired.add(name);
        done.countDown();
      }
    }, delay, 0, -1, 1);
  }

  @Test
  public void timersFireInTheOrderTheyAreDue() throws Exception {
    TaskScheduler scheduler = new TaskScheduler(new Object());
    // start succeeds once; a second call on a running scheduler returns false.
    assertTrue(scheduler.start());
    assertFalse(scheduler.start());

    List<String> fired = Collections.synchronizedList(new ArrayList<String>());
    CountDownLatch done = new CountDownLatch(3);
    TrackedEvent late = oneShot(fired, "late", 300, done);
    TrackedEvent early = oneShot(fired, "early", 50, done);
    TrackedEvent middle = oneShot(fired, "middle", 150, done);
    TrackedEvent cancelled = oneShot(fired, "cancelled", 100, done);
    // The events are scheduled out of due order, so the fired order can only come from their
    // delays.
    scheduler.schedule(late);
    scheduler.schedule(early);
    scheduler.schedule(middle);
    scheduler.schedule(cancelled);
    // The event due at 100 is removed before it fires, and a second removal finds nothing. The
    // latch counts only three, so had that event run, the list would hold four names and the order
    // check would fail.
    assertTrue(scheduler.unschedule(cancelled));
    assertFalse(scheduler.unschedule(cancelled));

    assertTrue(done.await(5, TimeUnit.SECONDS));
    assertEquals(List.of("early", "middle", "late"), fired);
    // a one-shot timer is removed once it has run
    Thread.sleep(50);
    assertFalse(scheduler.isScheduled(early));
  }

  @Test
  public void repeatingTimerRunsItsCountThenStops() throws Exception {
    TaskScheduler scheduler = new TaskScheduler(new Object());
    scheduler.start();
    final List<Long> runs = Collections.synchronizedList(new ArrayList<Long>());
    final CountDownLatch done = new CountDownLatch(3);
    TrackedEvent ticker = new TrackedEvent(new IAction1<TrackedEvent>() {
      @Override
      public void invoke(TrackedEvent event) {
        runs.add(TaskScheduler.now());
        done.countDown();
      }
    }, 0, 40, -1, 3);
    scheduler.schedule(ticker);
    assertTrue(done.await(5, TimeUnit.SECONDS));
    // Waiting well past another interval shows that no fourth run follows the third.
    Thread.sleep(200);
    assertEquals(3, runs.size());
    assertFalse(scheduler.isScheduled(ticker));
    // The gap may fall 10 short of the 40 interval to allow for timer jitter.
    assertTrue(runs.get(2) - runs.get(1) >= 30);
  }

  @Test
  public void sampleTimerRecordsEachSampleOnce() {
    // Both statics alter how Timers behaves for this test only; the finally block resets them.
    Timers.initCount = 1;
    LogLevelRegistry.levels.put(Timers.class.getName(), LogLevel.Verbose);
    try {
      SampleTimer timer = Timers.createSampleTimer("decode");
      Sample sample = timer.startSample();
      assertTrue(timer.endSample(sample));
      assertEquals(1, timer.samples.size());
      try {
        // Ending the same sample twice throws, and the failed call adds no second record.
        timer.endSample(sample);
        fail("a sample can end only once");
      } catch (RuntimeException expected) {
        assertEquals(1, timer.samples.size());
      }
      timer.stop();
      // stop() takes the timer out of the shared registry.
      assertFalse(Timers.registry.contains(timer));
    } finally {
      Timers.initCount = 0;
      LogLevelRegistry.levels.remove(Timers.class.getName());
    }
  }
}
