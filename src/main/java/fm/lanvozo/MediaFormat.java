package fm.lanvozo;

/**
 * A media format: an encoding name with its clock rate, the RTP payload type it is sent under and the flags the
 * pipeline reads (packetized, encrypted, injected, fixed bitrate).
 *
 * @param <TFormat> The specific format type.
 */
public abstract class MediaFormat<TFormat extends MediaFormat<TFormat>> {
    private String name;
    private int clockRate;
    private String parameters;
    private boolean isPacketized;
    private boolean isEncrypted;
    private boolean isInjected;
    private boolean isFixedBitrate;
    private int staticPayloadType = -1;
    private int registeredPayloadType = -1;

    protected MediaFormat(String name, int clockRate) {
        this(name, clockRate, null);
    }

    protected MediaFormat(String name, int clockRate, String parameters) {
        this.name = name;
        this.clockRate = clockRate;
        this.parameters = parameters;
    }

    /** Creates an empty instance of the specific format, which clone fills. */
    public abstract TFormat createInstance();

    public String getName() {
        return name;
    }

    public int getClockRate() {
        return clockRate;
    }

    public String getParameters() {
        return parameters;
    }

    public boolean getIsPacketized() {
        return isPacketized;
    }

    public void setIsPacketized(boolean value) {
        isPacketized = value;
    }

    public boolean getIsEncrypted() {
        return isEncrypted;
    }

    public void setIsEncrypted(boolean value) {
        isEncrypted = value;
    }

    public boolean getIsInjected() {
        return isInjected;
    }

    public void setIsInjected(boolean value) {
        isInjected = value;
    }

    public boolean getIsFixedBitrate() {
        return isFixedBitrate;
    }

    public void setIsFixedBitrate(boolean value) {
        isFixedBitrate = value;
    }

    public void setStaticPayloadType(int value) {
        staticPayloadType = value;
        if (registeredPayloadType < 0) {
            registeredPayloadType = value;
        }
    }

    /** The payload type this format is sent under, or -1 when none is registered. */
    public int getRegisteredPayloadType() {
        return registeredPayloadType;
    }

    public void setRegisteredPayloadType(int value) {
        registeredPayloadType = value;
    }

    /** The highest bitrate in kbps, or -1 when the format sets none. */
    public int getMaxBitrate() {
        return -1;
    }

    /** The lowest bitrate in kbps, or -1 when the format sets none. */
    public int getMinBitrate() {
        return -1;
    }

    /** Same encoding (name, case ignored), clock rate and packetization: one can stand for the other. */
    public boolean isCompatible(TFormat format) {
        return format != null
                && name != null && name.equalsIgnoreCase(format.getName())
                && clockRate == format.getClockRate()
                && isPacketized == format.getIsPacketized();
    }

    /** Compatible, and with the same parameters and payload type. */
    public boolean isEquivalent(TFormat format) {
        if (!isCompatible(format)) {
            return false;
        }
        String other = format.getParameters();
        return (parameters == null ? other == null : parameters.equals(other))
                && registeredPayloadType == format.getRegisteredPayloadType();
    }

    @SuppressWarnings("unchecked")
    public TFormat clone() {
        TFormat copy = createInstance();
        MediaFormat<TFormat> target = copy;
        target.name = name;
        target.clockRate = clockRate;
        target.parameters = parameters;
        target.isPacketized = isPacketized;
        target.isEncrypted = isEncrypted;
        target.isInjected = isInjected;
        target.isFixedBitrate = isFixedBitrate;
        target.staticPayloadType = staticPayloadType;
        target.registeredPayloadType = registeredPayloadType;
        copyInto(copy);
        return copy;
    }

    /** Copies the fields of the specific format into a clone. */
    protected void copyInto(TFormat copy) {
    }

    @Override
    public String toString() {
        return name + "/" + clockRate + (parameters == null ? "" : "/" + parameters);
    }
}
