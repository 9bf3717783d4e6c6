/*
 * Base class holding an encoding count and a preferred bitrate, both set through checking setters
 * that throw a RuntimeException for zero or negative values; the constructor uses the same
 * setters, so bad input fails at construction.
 */
package app.transport;

public abstract class EncoderSettings {
    public boolean ready;
    public int encodingCount;
    public int preferredBitrate;

    public EncoderSettings(int encodingCount, int preferredBitrate) {
        this.setEncodingCount(encodingCount);
        this.setPreferredBitrate(preferredBitrate);
    }

    public void setEncodingCount(int encodingCount) {
        if (encodingCount <= 0) {
            throw new RuntimeException(new Exception("Encoding count must be a positive integer."));
        } else {
            this.encodingCount = encodingCount;
        }
    }

    public void setPreferredBitrate(int preferredBitrate) {
        if (preferredBitrate <= 0) {
            throw new RuntimeException(new Exception("Preferred bitrate must be a positive integer."));
        } else {
            this.preferredBitrate = preferredBitrate;
        }
    }
}
