/*
 * Precomputes a Kaiser-windowed sinc table for converting 16-bit audio between two sample rates,
 * and sizes the byte buffers around the filter delay. The static helpers read little-endian
 * samples and map them to floats and back. They also sum a run of samples against the table,
 * either from a stepped table position (convolve) or from a fractional phase (convolveFractional),
 * optionally interpolating through coeffDeltas.
 */
package app.transport;

public class Resampler {
    public float coeffs[];
    public float coeffDeltas[];
    public int delay;
    public int filterSize;

    public double maxFactor;
    public double minFactor;
    public double factor;
    public int zeroCrossings;

    public float gain;
    public int bufferSize;

    public byte[] inputBuffer;
    public int inputPos;
    public byte[] outputBuffer;
    public int outputIndex;
    public int outputPos;

    public double sampleOffset;

    public Resampler(int sourceRate, int destRate) {
        // Ratio of output rate to input rate: converting 48000 to 16000 gives 1/3.
        this.factor = (double)destRate / (double)sourceRate;

        this.minFactor = factor;
        this.maxFactor = factor;

        // Mininum and maximum factor must be positive.
        if (this.minFactor <= 0 || this.maxFactor <= 0) {
            throw new RuntimeException(new Exception("Mininum and maximum factor must be positive."));
        }

        // Mininum factor must be less than or equal to maximum factor.
        if (this.minFactor > this.maxFactor) {
            throw new RuntimeException(new Exception("Mininum factor must be less than maximum factor."));
        }

        // Set default zero crossings to use for convolution.
        this.zeroCrossings = Settings2.highQuality ? 11 : 5;

        // Set default gain.
        this.gain = 1;

        // Construct a filter using sinc interpolation.
        double cutoffFrequency = 0.9 * 0.5;
        double interpolationRate = 4096;

        // Each zero crossing gets 4096 entries, and only one side of the symmetric filter is
        // stored: 5 crossings give (4*4096)/2 = 8192 entries.
        int halfLength = ((this.zeroCrossings - 1) * (int)interpolationRate) / 2;
        this.filterSize = halfLength;

        double bessellBeta = 6.0;
        double[] sincTable = new double[halfLength];
        // Entry 0 is the limit of sin(2*a*0.45)/a as a goes to 0, which avoids dividing by zero.
        sincTable[0] = 0.9;
        for (int i = 1; i < halfLength; i++) {
            double angle = (i * Math.PI) / interpolationRate;
            sincTable[i] = Math.sin(2.0 * angle * cutoffFrequency) / angle;
        }
        // Apply a Kaiser window to the sinc table.
        double bessellYMaxInverse = 1.0 / besselI0(bessellBeta);
        double halfLengthInverse = 1.0 / (double)(halfLength - 1);
        for (int i = 1; i < halfLength; i++) {
            double x = ((double)i) * halfLengthInverse;
            double y = 1 - (x * x);
            if (y < 0) {
                y = 0;
            }
            sincTable[i] = besselI0(Math.sqrt(y) * bessellBeta) * bessellYMaxInverse * sincTable[i];
        }

        this.coeffs = new float[this.filterSize];
        this.coeffDeltas = new float[this.filterSize];
        for (int i = 0; i < this.filterSize; i++) {
            this.coeffs[i] = (float)sincTable[i];
        }

        // Each delta is the step to the next entry, used for linear interpolation; the last delta
        // is minus the last coefficient, so the filter slopes to zero past the end.
        for (int i = 0; i < this.filterSize - 1; i++) {
            this.coeffDeltas[i] = this.coeffs[i + 1] - this.coeffs[i];
        }
        this.coeffDeltas[this.filterSize - 1] = -this.coeffs[this.filterSize - 1];

        // For 1/3 with 5 crossings this is max(1, 3) * 3 + 10 = 19 samples.
        this.delay = Math.max(
            (int)(Math.max(1.0, 1.0 / minFactor) * ((this.zeroCrossings + 1) / 2.0) + 10),
            (int)(Math.max(1.0, 1.0 / maxFactor) * ((this.zeroCrossings + 1) / 2.0) + 10)
        );

        int maxBufferSize = Math.max((this.delay * 2) + 10, 4096);
        this.bufferSize = maxBufferSize;

        // Sizes are in bytes, two per 16-bit sample; the input keeps delay samples of history in
        // front of the start position.
        this.inputBuffer = new byte[(this.bufferSize + this.delay) * 2];
        this.inputPos = this.delay;
        this.outputPos = this.delay;

        // For factor 1/3 this is (int)(4096/3 + 2) = 1367 samples, or 2734 bytes.
        this.outputBuffer = new byte[(int)(maxBufferSize * this.factor + 2) * 2];
        this.outputIndex = 0;

        this.sampleOffset = this.delay;
    }

    // Zeroth-order modified Bessel function of the first kind, summed as a power series.
    public static double besselI0(double x) {
        // Sums (x/2)^(2k)/(k!)^2, with each pass multiplying the term by ((x/2)/k)^2, and stops
        // once a term is below 1e-21 of the sum.
        x /= 2;
        double term = x * x;
        double y = 1 + term;
        int k = 2;
        while (term >= 1e-21 * y) {
            double d = x / k;
            k++;
            term *= d * d;
            y += term;
        }
        return y;
    }

    public static short readShort(byte[] src, int startIndex) {
        // The byte at startIndex is the low byte; masking with 0xFF keeps sign extension out of
        // the result.
        return (short)((src[startIndex] & 0xFF) | ((src[startIndex + 1] & 0xFF) << 8));
    }

    public static short toShort(float x) {
        // Clamping keeps 1.0 at 32767 instead of letting it wrap to -32768.
        float y = x * 32768.0f;
        if (y > Short.MAX_VALUE) y = Short.MAX_VALUE;
        if (y < Short.MIN_VALUE) y = Short.MIN_VALUE;
        return (short)y;
    }

    public static float toFloat(short x) {
        float y = (float)x / 32768.0f;
        if (y > 1.0f) y = 1.0f;
        if (y < -1f) y = -1f;
        return y;
    }

    public static float convolve(float coeffs[], float coeffDeltas[], int filterLength, boolean interpolate, byte[] samples, int startIndex, double step, int numChannels, double initialStep){
        // The table position starts at step*initialStep and moves by initialStep per tap, and each
        // tap moves numChannels further through samples. For two channels the limit drops by one,
        // and a zero step starts one stride in.
        double nCoeffs = step * initialStep;
        if (numChannels == 2) {
            filterLength--;
            if (step == 0) {
                nCoeffs += initialStep;
            }
        }
        float y = 0;
        if (interpolate) {
            while ((int)nCoeffs < filterLength)
            {
                // At position 10.25 the coefficient is coeffs[10] + 0.25 * coeffDeltas[10].
                float interpolationCoeff = (float)(nCoeffs - Math.floor(nCoeffs));
                float coeff = coeffs[(int)nCoeffs] + (coeffDeltas[(int)nCoeffs] * interpolationCoeff);
                float sampleValue = toFloat(readShort(samples, startIndex));
                float convolvedValue = sampleValue * coeff;
                y += convolvedValue;
                nCoeffs += initialStep;
                startIndex += numChannels;
            }
        }
        else {
            while ((int)nCoeffs < filterLength)
            {
                float coeff = coeffs[(int)nCoeffs];
                float sampleValue = toFloat(readShort(samples, startIndex));
                float convolvedValue = sampleValue * coeff;
                y += convolvedValue;
                nCoeffs += initialStep;
                startIndex += numChannels;
            }
        }
        return y;
    }

    public static float convolveFractional(float[] coeffs, float[] coeffDeltas, int filterLength, boolean interpolate, byte[] samples, int startIndex, double subIndex, int numChannels)
    {
        // The phase times 4096 selects the table offset, and each tap then moves one zero
        // crossing: with subIndex 0.25 and 8192 entries, the taps use positions 1024 and 5120.
        double nCoeffsDouble = subIndex * 4096.0;
        int nCoeffs = (int)(nCoeffsDouble);
        double interpolationCoeff =
            interpolate
            ? nCoeffsDouble - Math.floor(nCoeffsDouble)
            : 0.0;
        if (numChannels == 2)
        {
            filterLength--;
            if (nCoeffsDouble == 0.0)
            {
                nCoeffs += 4096;
            }
        }
        int deltaIndex = nCoeffs;
        float cumulativeSum = 0;
        if (interpolate)
        {
            while (nCoeffs < filterLength)
            {
                float coeff = coeffs[nCoeffs] + (float)(coeffDeltas[deltaIndex] * interpolationCoeff);
                deltaIndex += 4096;
                float sampleValue = toFloat(readShort(samples, startIndex));
                float convolvedValue = sampleValue * coeff;
                cumulativeSum += convolvedValue;
                nCoeffs += 4096;
                startIndex += numChannels;
            }
        }
        else
        {
            while (nCoeffs < filterLength)
            {
                float coeff = coeffs[nCoeffs];
                float sampleValue = toFloat(readShort(samples, startIndex));
                float convolvedValue = sampleValue * coeff;
                cumulativeSum += convolvedValue;
                nCoeffs += 4096;
                startIndex += numChannels;
            }
        }
        return cumulativeSum;
    }
}
