package fm.lanvozo;

import java.util.HashMap;

/**
 * A video format: an encoding at its clock rate (90 kHz for RTP video), with the frame size when it is known.
 * isVp8(), isVp9(), isH264() and isH265() tell the codecs apart (VP8, VP9, H.264, H.265).
 */
public class VideoFormat extends MediaFormat<VideoFormat> {
    /** The default RTP payload types of the video encodings, by name. */
    public static final HashMap<String, Integer> defaultPayloadTypes = new HashMap<String, Integer>();

    static {
        defaultPayloadTypes.put("VP8", 96);
        defaultPayloadTypes.put("VP9", 98);
        defaultPayloadTypes.put("H264", 100);
        defaultPayloadTypes.put("H265", 102);
    }

    private int width = -1;
    private int height = -1;

    public VideoFormat(String name) {
        this(name, 90000);
    }

    public VideoFormat(String name, int clockRate) {
        super(name, clockRate);
    }

    public VideoFormat(String name, int clockRate, int width, int height) {
        this(name, clockRate, width, height, null);
    }

    public VideoFormat(String name, int clockRate, int width, int height, String parameters) {
        super(name, clockRate, parameters);
        this.width = width;
        this.height = height;
    }

    @Override
    public VideoFormat createInstance() {
        return new VideoFormat(getName(), getClockRate(), width, height, getParameters());
    }

    @Override
    protected void copyInto(VideoFormat copy) {
        copy.width = width;
        copy.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    private boolean named(String name) {
        return name.equalsIgnoreCase(getName());
    }

    /** VP8. */
    public boolean isVp8() {
        return named("VP8");
    }

    /** VP9. */
    public boolean isVp9() {
        return named("VP9");
    }

    /** H.264. */
    public boolean isH264() {
        return named("H264");
    }

    /** H.265. */
    public boolean isH265() {
        return named("H265");
    }
}
