package fm.lanvozo;

/**
 * An audio format: an encoding with its clock rate and channel count; PCM formats also say their byte order.
 */
public class AudioFormat extends MediaFormat<AudioFormat> {
    private int channelCount;
    private boolean littleEndian;

    public AudioFormat(String name, int clockRate, int channelCount) {
        super(name, clockRate, Integer.toString(channelCount));
        this.channelCount = channelCount;
    }

    public static String getPcmuName() {
        return "PCMU";
    }

    public static String getPcmaName() {
        return "PCMA";
    }

    public static String getL16Name() {
        return "L16";
    }

    /** Raw PCM, as captured and played (not an RTP encoding). */
    public static String getPcmName() {
        return "PCM";
    }

    public static String getDtmfName() {
        return "telephone-event";
    }

    @Override
    public AudioFormat createInstance() {
        return new AudioFormat(getName(), getClockRate(), channelCount);
    }

    @Override
    protected void copyInto(AudioFormat copy) {
        copy.channelCount = channelCount;
        copy.littleEndian = littleEndian;
    }

    public AudioConfig getConfig() {
        return new AudioConfig(getClockRate(), channelCount);
    }

    public boolean getLittleEndian() {
        return littleEndian;
    }

    public void setLittleEndian(boolean value) {
        littleEndian = value;
    }

    @Override
    public boolean isCompatible(AudioFormat format) {
        return super.isCompatible(format) && channelCount == format.channelCount;
    }
}
