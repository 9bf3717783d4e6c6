package app.transport;

import fm.lanvozo.IAction1;

/**
 * Holds a receiver's frames for delayMs after the first one arrived, in timestamp order, then
 * hands each on to outputCallback (once per timestamp, never going back). Times are in ticks
 * (10,000 a millisecond) of clock; frame timestamps are in the clock rate's units.
 */
public class DelayBuffer<TFrame, TBuffer, TBufferCollection, TFormat> {
    public final Object lock = new Object();

    public final int clockRate;

    public final IAction1<TFrame> outputCallback;

    public final FrameQueue queue = new FrameQueue();

    /** Gives the current time in ticks. */
    public ValueFactory<Long> clock = new ValueFactory<Long>() {
        @Override
        public Long invoke() {
            return ElapsedTimer.nowTicks();
        }
    };

    public long delayMs;

    /** The clock time and the timestamp of the first frame, -1 until it comes. */
    public long baseClockTime = -1;

    public long baseFrameTs = -1;

    /** The timestamp of the last frame handed on, and the highest sequence handed on. */
    public long lastOutputTs = -1;

    public long highestTs = -1;

    public DelayBuffer(int clockRate, IAction1<TFrame> outputCallback) {
        this.clockRate = clockRate;
        this.outputCallback = outputCallback;
    }
}
