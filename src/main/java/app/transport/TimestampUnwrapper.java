package app.transport;

/**
 * Extends 32-bit RTP timestamps across wrap-around and gives, per frame, the delay variation the
 * receiver's BandwidthEstimator is fed with: the change in arrival time less the change in media
 * time since the previous frame, in milliseconds.
 */
public class TimestampUnwrapper {
    public final int clockRate;
    public long lastTimestamp = -1;
    public long cycles;
    public long lastUnwrapped;
    public long lastArrivalTicks;

    public TimestampUnwrapper(int clockRate) {
        this.clockRate = clockRate;
    }

    /**
     * @param timestamp    the frame's RTP timestamp (32 bits)
     * @param arrivalTicks the frame's arrival time in 100-nanosecond ticks
     * @return the delay variation against the previous frame in milliseconds; 0 for the first frame
     */
    public long unwrap(long timestamp, long arrivalTicks) {
        timestamp &= 0xFFFFFFFFL;
        if (lastTimestamp >= 0) {
            long diff = timestamp - lastTimestamp;
            if (diff < -0x80000000L) {
                cycles++;
            } else if (diff > 0x80000000L) {
                cycles--;
            }
        }
        long unwrapped = (cycles << 32) + timestamp;
        long delta = 0;
        if (lastTimestamp >= 0 && clockRate > 0) {
            long arrivalMs = (arrivalTicks - lastArrivalTicks) * TimeUnits.MS_PER_SECOND / TimeUnits.ticksPerSecond;
            long mediaMs = (unwrapped - lastUnwrapped) * 1000 / clockRate;
            delta = arrivalMs - mediaMs;
        }
        lastTimestamp = timestamp;
        lastUnwrapped = unwrapped;
        lastArrivalTicks = arrivalTicks;
        return delta;
    }
}
