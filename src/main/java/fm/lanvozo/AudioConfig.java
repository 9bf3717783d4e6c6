package fm.lanvozo;

/**
 * An audio configuration: the clock rate in Hz and the channel count.
 */
public class AudioConfig {
    public int clockRate;
    public int channelCount;

    public AudioConfig(int clockRate, int channelCount) {
        this.clockRate = clockRate;
        this.channelCount = channelCount;
    }

    @Override
    public String toString() {
        return clockRate + "Hz/" + channelCount + "ch";
    }
}
