package app.transport;

/**
 * Moving average over the last frame intervals (milliseconds). RtpReceiver fills the window and
 * reads estimate.
 */
public class FrameRateEstimator {
    public final long[] samples;
    public long sum;
    public int index;
    public int count;
    public long estimate;

    public FrameRateEstimator(int window) {
        this.samples = new long[window];
    }
}
