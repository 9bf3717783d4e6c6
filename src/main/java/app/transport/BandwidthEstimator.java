/*
 * Estimates a target value from a stream of (timeDelta, currentSize) samples. update keeps
 * decaying statistics of the sizes, then runs a two-state Kalman filter that models timeDelta as
 * state[0] * sizeDelta + state[1], while updateAlpha tracks the mean and variance of the
 * prediction residual. computeThreshold combines the slope, the size spread and the residual
 * variance into a threshold capped at 10000. getTargetBitrate adds 10 to it and keeps the result
 * at or above stableThreshold. All state sits in public fields shared by these methods with no
 * locking.
 */
package app.transport;

import fm.lanvozo.ILog;

public class BandwidthEstimator {

    /**
     * Running average of currentSize values despite its name: seeded at 500, moved in 3% steps,
     * and replaced by the mean of the first five non-zero sizes on the sixth update.
     */
    public double averageDelay;
    /**
     * Weight counter for updateAlpha: starts at 1 and is capped at 400, so the newest residual
     * weighs 1/alphaCount, never less than 1/400.
     */
    public int alphaCount;
    public double smoothedDelay;
    /**
     * Exponentially weighted variance of currentSize around the running average, floored at 1.
     */
    public double deviation;
    public int lastSize;
    public long sizeSum;
    public String name;
    public double[][] processNoise;
    /**
     * Running variance of the filter residual, kept at or above 1; its square root is the sigma
     * used by the outlier test and the noise terms.
     */
    public double variance;
    public int sampleCount;
    /**
     * state[0] is the slope of timeDelta per unit of sizeDelta, kept at or above 0.000001 after
     * each correction, and state[1] is the offset.
     */
    public double[] state;
    public double[][] errorCovariance;
    /**
     * The initial -1 makes computeThreshold's first fallback use 1.
     */
    public double threshold;
    public int updateCount;
    /**
     * Decaying maximum of currentSize: it shrinks by 0.01% per sample unless a larger size
     * replaces it.
     */
    public double peakSize;
    /**
     * Floor for getTargetBitrate; stays 0 until update has counted 30 samples.
     */
    public double stableThreshold;

    public static ILog log = new Logger(BandwidthEstimator.class.getName());

    public BandwidthEstimator(String name) {
        this.state = new double[2];
        this.name = name;
        this.errorCovariance = new double[2][];

        for (int i = 0; i < this.errorCovariance.length; i++) {
            this.errorCovariance[i] = new double[2];
        }
        this.processNoise = new double[2][];

        for (int i = 0; i < this.processNoise.length; i++) {
            this.processNoise[i] = new double[2];
        }
        this.state[0] = 0.0000156250000000;
        this.state[1] = 0;
        this.variance = 4.0;
        this.errorCovariance[0][0] = 0.0001;
        this.errorCovariance[1][1] = 100.0;
        this.errorCovariance[0][1] = 0.0;
        this.errorCovariance[1][0] = 0.0;
        this.processNoise[0][0] = 0.00000000025;
        this.processNoise[1][1] = 0.0000000001;
        this.processNoise[0][1] = 0.0;
        this.processNoise[1][0] = 0.0;

        this.averageDelay = 500.0;
        this.peakSize = 500.0;
        this.deviation = 100.0;
        this.threshold = -1;
        this.lastSize = 0;
        this.smoothedDelay = 0.0;
        this.alphaCount = 1;
        this.stableThreshold = 0.0;
        this.sizeSum = 0;
        this.sampleCount = 0;
        this.updateCount = 0x0000;
    }

    /**
     * With the initial fields, variance 4 gives 2.33 * 2 - 30 = -25.34, which is floored to 1.
     * Since peakSize equals averageDelay at 500, the result is 1. The value is stored, so each
     * call changes what the next fallback uses.
     */
    public final double computeThreshold() {
        double noiseThreshold = (2.33 * Math.sqrt(this.variance)) - 30.0;

        if (noiseThreshold < 1.0) {
            noiseThreshold = 1.0;
        }
        double threshold = this.state[0] * (this.peakSize - this.averageDelay) + noiseThreshold;

        // A result below 1 falls back to the previous threshold, or to 1 when that is at most
        // 0.01, such as the initial -1.
        if (threshold < 1.0) {
            threshold = this.threshold;
            if (threshold <= 0.01) {
                threshold = 1.0;
            }
        }
        if (threshold > 10000.0) {
            threshold = 10000.0;
        }
        this.threshold = threshold;
        return threshold;
    }

    /**
     * Folds one residual into smoothedDelay and variance with weight 1/alphaCount, so the first
     * call copies the sample in: with sample 10, smoothedDelay becomes 10 and variance becomes
     * 100. With onlyIfLarger set, both are kept unless the new variance is larger. It returns
     * false without changing anything when alphaCount is zero.
     */
    public final boolean updateAlpha(double sample, boolean onlyIfLarger) {
        if (this.alphaCount == 0) {
            log.warn(this.name, "Alpha count cannot be zero.");
            return false;
        }
        double v1 = (this.alphaCount - 1.0) / this.alphaCount;
        this.alphaCount++;
        this.alphaCount = Math.min(this.alphaCount, 400);

        double v3 = (this.smoothedDelay * v1) + (sample * (1.0 - v1));
        // Uses the old smoothedDelay, because v3 is not yet stored.
        double v7 = (this.variance * v1) + ((sample - this.smoothedDelay) * ((sample - this.smoothedDelay) * (1.0 - v1)));

        if (!onlyIfLarger || !(v7 <= this.variance)) {
            this.smoothedDelay = v3;
            this.variance = v7;
        }

        if (this.variance < 1.0) {
            this.variance = 1.0;
        }
        return true;
    }

    /**
     * Rounds up computeThreshold() + 10, or stableThreshold if that is larger; a threshold of 1
     * with stableThreshold 0 gives 11.
     */
    public int getTargetBitrate() {
        double r = (this.computeThreshold() + 10.0);
        if (r < this.stableThreshold) {
            return (int) Math.ceil(this.stableThreshold);
        } else {
            return (int) Math.ceil(r);
        }
    }

    /**
     * A currentSize of 0 is dropped. The first non-zero size only seeds the statistics and
     * lastSize, because the filter needs a size difference.
     */
    public void update(long timeDelta, int currentSize) {
        if (currentSize == 0) {
            return;
        }

        int sizeDelta = (currentSize - this.lastSize);

        // After the first five sizes are summed, their mean replaces averageDelay on the sixth
        // sample; sampleCount then stays at 6.
        if (this.sampleCount < 5) {
            this.sizeSum += currentSize;
            this.sampleCount++;
        } else if (this.sampleCount == 0x0005) {
            this.averageDelay = ((double) this.sizeSum / this.sampleCount);
            this.sampleCount++;
        }
        // The step is adopted only below average + 2 * sqrt(deviation): with 500 and 100 the
        // cutoff is 520, so 510 moves the average to 500.3 while 600 leaves it.
        double v1 = (this.averageDelay * 0.9700000000000000) + (currentSize * 0.03);
        if (currentSize < this.averageDelay + (Math.sqrt(this.deviation) * 2.0)) {
            this.averageDelay = v1;
        }

        this.deviation = Math.max(this.deviation * 0.97
                + ((currentSize - v1) * (currentSize - v1)) * 0.03, 1.0);

        this.peakSize = Math.max(this.peakSize * 0.9999, currentSize);

        if (this.lastSize == 0) {
            this.lastSize = currentSize;
            return;
        }
        this.lastSize = currentSize;

        // The filter runs only when the residual is within 15 sigma or the size exceeds average +
        // 3 * sqrt(deviation).
        double v3 = timeDelta - (this.state[0] * sizeDelta + this.state[1]);
        if (Math.abs(v3) < Math.sqrt(this.variance) * 15.0
                || currentSize > this.averageDelay + (3.0 * Math.sqrt(this.deviation))) {
            this.updateAlpha(v3, false);

            // With peakSize 1000, a sizeDelta of -200 is used and -300 is skipped.
            if (sizeDelta > -this.peakSize * 0.25) {

                // Kalman filter step for the slope/offset estimate
                this.errorCovariance[0][0] = this.errorCovariance[0][0] + this.processNoise[0][0];
                this.errorCovariance[0][1] = this.errorCovariance[0][1] + this.processNoise[0][1];
                this.errorCovariance[1][0] = this.errorCovariance[1][0] + this.processNoise[1][0];
                this.errorCovariance[1][1] = this.errorCovariance[1][1] + this.processNoise[1][1];


                double[] v10 = {(this.errorCovariance[0][0] * sizeDelta + this.errorCovariance[0][1]),
                        (this.errorCovariance[1][0] * sizeDelta + this.errorCovariance[1][1])};

                // Measurement noise falls as |sizeDelta| grows relative to peakSize: 0 gives 301
                // sigma and peakSize gives about 111 sigma, so large size jumps move the slope
                // more.
                if (this.peakSize >= 1.0) {
                    double v11 = (1.0 + 300.0 * Math.exp((double) (-Math.abs(sizeDelta)) / (1.0 * this.peakSize)))
                            * Math.sqrt(this.variance);

                    if (v11 < 1.0) {
                        v11 = 1.0;
                    }
                    // Skipping magnitudes below 1e-9 keeps the gain from dividing by near zero.
                    double v12 = v10[0] * sizeDelta + v10[1] + v11 - 0.0f;
                    if (!(v12 < 0.000000001 && v12 >= 0.0 || v12 > -0.000000001 && v12 <= 0.0)) {
                        double[] v14 = {v10[0] / v12, v10[1] / v12};
                        double v15 = timeDelta - (this.state[0] * sizeDelta + this.state[1]);
                        this.state[0 + 0] = this.state[0] + v14[0] * v15;
                        this.state[1] = this.state[1] + (v14[1] * v15);

                        if (this.state[0] < 0.000001) {
                            this.state[0] = 0.000001;
                        }

                        // Row 0 of the old P is saved because it is overwritten before row 1,
                        // which needs it, is computed.
                        double v16 = this.errorCovariance[0][0];
                        double v17 = this.errorCovariance[0][1];

                        this.errorCovariance[0][0] = (-(sizeDelta * v14[0]) + 1.0) * v16 - v14[0] * this.errorCovariance[1][0];
                        this.errorCovariance[0][1] = (-(sizeDelta * v14[0]) + 1.0) * v17 - v14[0] * this.errorCovariance[1][1];

                        this.errorCovariance[1][0] = (1.0 - v14[1]) * this.errorCovariance[1][0] - v14[1] * sizeDelta * v16;
                        this.errorCovariance[1][1] = (1.0 - v14[1]) * this.errorCovariance[1][1] - v14[1] * sizeDelta * v17;


                        // Positive semi-definite check; has no effect
                        if (this.errorCovariance[0][0] + this.errorCovariance[1][1] >= 0.0
                                && (this.errorCovariance[0][0] * this.errorCovariance[1][1] - this.errorCovariance[0][1]
                                * this.errorCovariance[1][0]) >= 0.0) {
                            double firstCovariance = this.errorCovariance[0][0];
                        }
                    }
                }
            }
        } else if (v3 >= 0.0) {
            this.updateAlpha(15.0 * Math.sqrt(this.variance), false);
        } else {
            this.updateAlpha(-15 * Math.sqrt(this.variance), false);
        }

        // Only calls past the early returns count, and each refresh also rewrites threshold.
        if (this.updateCount >= 30) {
            this.stableThreshold = computeThreshold();
        } else {
            this.updateCount++;
        }
    }
}
