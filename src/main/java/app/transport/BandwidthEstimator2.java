/*
 * Tracks a bitrate that update() adjusts from a stream of samples, in one of two modes chosen by
 * whether bitrate is -1. With no estimate, update() records the highest receivedRate seen and,
 * once receivedRate has stayed non-zero across calls for 70,000,000 ticks, seeds an estimate from
 * the floor of that peak through resetState. With an estimate, each update() folds the sample into
 * a time-weighted average and then raises, holds or cuts the bitrate; setBitrate then clears the
 * average. Time comes from ElapsedTimer.nowTicks(), and every update() call records its time in
 * lastSampleTime, even when it returns early.
 */
package app.transport;


import java.util.Objects;

public class BandwidthEstimator2 {
    /**
     * Limit passed to ArrayUtils.minNonNegative by setBitrate; starts at -1 and is combined with
     * 1.5 times each new estimate through ArrayUtils.maxNonNegative in resetState.
     */
    public double maxBitrate;
    public double smoothedSample;
    /**
     * -1 means no estimate yet, which sends update() down the peak-watching branch instead of the
     * averaging one.
     */
    public double bitrate;
    public double peakRate;
    public double receivedRate;
    public long lastEstimateTime;
    public double sampleWeight;

    /**
     * Tick at which a non-zero receivedRate was first seen in the current run, or -1; set back to
     * -1 when an update sees receivedRate at zero.
     */
    public long lowSinceTime;
    public double decreaseFactor;
    public double increaseFactor;
    public ElapsedTimer context;
    public double bandwidthEstimate;

    /**
     * Tick of the previous update() call, written in its finally block; -1 until the first call,
     * and the averaging step returns early until it is set.
     */
    public long lastSampleTime;

    public BandwidthEstimator2(ElapsedTimer context, double estimate) {
        this.lastSampleTime = -1L;
        this.context = context;
        this.increaseFactor = 1.05;
        this.decreaseFactor = 1.5;
        this.maxBitrate = -1.0;
        // With -1 the estimator starts with no estimate; otherwise reset() seeds it with factor
        // 1.0, so bitrate starts equal to estimate.
        if (estimate == -1.0) {
            this.resetState(estimate, 1.05, 1.5);
        } else {
            this.reset(estimate);
        }
    }

    public void reset(double estimate) {
        if (estimate == -1.0) {
            throw new RuntimeException(new Exception("Hard resets require a positive initial bandwidth estimate."));
        } else {
            this.resetState(estimate, 1.0, 1.5);
        }
    }

    /**
     * Starts a new run: bitrate becomes increaseFactor times the estimate and peak, timers and
     * average are cleared. Example: estimate 1000 with factors 1.05 and 1.5 gives bitrate 1050 and
     * passes 1500 with the old maxBitrate to maxNonNegative.
     */
    public final void resetState(double estimate, double increaseFactor, double decreaseFactor) {
        this.receivedRate = 0.0;
        this.bandwidthEstimate = estimate;
        if (this.bandwidthEstimate == -1.0) {
            this.bitrate = -1.0;
            this.maxBitrate = ArrayUtils.maxNonNegative(this.maxBitrate, -1.0);
        } else {
            this.bitrate = increaseFactor * this.bandwidthEstimate;
            this.maxBitrate = ArrayUtils.maxNonNegative(this.maxBitrate, this.bandwidthEstimate * decreaseFactor);
        }

        this.peakRate = 0.0;
        this.lowSinceTime = -1L;
        this.lastEstimateTime = -1L;
        this.lastSampleTime = -1L;
        this.smoothedSample = -1.0;
        this.sampleWeight = 0.0;
    }

    public void update(double sample) {
        Objects.requireNonNull(this.context);
        long now = ElapsedTimer.nowTicks();

        try {
            double currentBitrate = this.bitrate;
            if (currentBitrate == -1.0) {
                if (this.receivedRate == 0.0) {
                    if (this.lowSinceTime != -1L) {
                        this.lowSinceTime = -1L;
                        this.peakRate = 0.0;
                    }
                } else {
                    this.peakRate = Math.max(this.receivedRate, this.peakRate);
                    if (this.lowSinceTime == -1L) {
                        this.lowSinceTime = now;
                    } else if (now - this.lowSinceTime >= 70000000L) {
                        double estimate = Math.floor(this.peakRate);
                        double increase = this.increaseFactor;
                        double decrease = this.decreaseFactor;
                        this.resetState(estimate, increase, decrease);
                        this.lastEstimateTime = now;
                    }
                    // Returning here still runs the finally block, so lastSampleTime is updated.
                    return;
                }
            } else {
                if (this.lastEstimateTime == -1L) {
                    this.lastEstimateTime = now;
                } else {
                    // Samples arriving within 30,000,000 ticks of lastEstimateTime are dropped.
                    if (now - this.lastEstimateTime <= 30000000L) {
                        return;
                    }

                    if (this.lastSampleTime == -1L) {
                        return;
                    }

                    // The weight is the seconds since the previous call; the starting
                    // smoothedSample of -1 carries weight 0 and so drops out. Example: weight 0,
                    // 0.5 s elapsed, sample 0.04 gives average 0.04 with weight 0.5.
                    double elapsed = (double) (now - this.lastSampleTime) / TimeUnits.ticksPerSecond;
                    double previousSample = this.smoothedSample;
                    double previousWeight = this.sampleWeight;
                    double totalWeight = previousWeight + elapsed;
                    if (totalWeight != 0.0) {
                        this.smoothedSample = (elapsed * sample + previousSample * previousWeight) / totalWeight;
                        this.sampleWeight = totalWeight;
                    }

                    // values are rounded to 8 decimal places before comparing
                    double roundedSample = Math.round(this.smoothedSample * 1E08) / 1E08;
                    double roundedWeight = Math.round(this.sampleWeight * 1E08) / 1E08;

                    // Below 0.02 the bitrate grows 5% only after 5 or more seconds of samples;
                    // from 0.02 to under 0.1 it is held after 1 second, which also restarts the
                    // average; at 0.1 or more it is cut at once by 1 − average × weight, so
                    // average 0.2 over 0.5 s multiplies it by 0.9.
                    if (roundedSample < 0.02) {
                        if (roundedWeight >= 5.0) {
                            this.setBitrate(currentBitrate * 1.05);
                        }
                    } else if (roundedSample < 0.1) {
                        if (roundedWeight >= 1.0) {
                            this.setBitrate(currentBitrate);
                        }
                    } else {
                        this.setBitrate((1.0 - Math.round(roundedSample * roundedWeight / 0.5 * 1E08) / 1E08 * 0.5) * currentBitrate);
                    }
                }
            }
        } finally {
            this.lastSampleTime = now;
        }

    }

    /**
     * Stores the value after passing it and maxBitrate through ArrayUtils.minNonNegative, and
     * discards the running average so the next decision uses only later samples.
     */
    public final void setBitrate(double bitrate) {
        this.bitrate = ArrayUtils.minNonNegative(bitrate, this.maxBitrate);
        this.smoothedSample = -1.0;
        this.sampleWeight = 0.0;
    }
}
