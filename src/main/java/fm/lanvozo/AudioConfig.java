package fm.lanvozo;

/**
 * An audio configuration: the clock rate (a) in Hz and the channel count (b).
 */
public class AudioConfig {
    public int a;
    public int b;

    public AudioConfig(int clockRate, int channelCount) {
        this.a = clockRate;
        this.b = channelCount;
    }

    @Override
    public String toString() {
        return a + "Hz/" + b + "ch";
    }
}
