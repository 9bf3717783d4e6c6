package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Specifies how a video output is scaled to render within a container.
 */
public enum VideoScaleMode {
    /**
     * The entire video will be contained within the container.
     */
    Contain(0x1),
    /**
     * The video will be scaled to fill the container and cropped if necessary.
     */
    Cover(0x2),
    /**
     * The video will be scaled to fill the container, even if it means image distortion.
     */
    Stretch(0x3);

    /**
     * Filled once when the class loads. It maps numeric values back to modes; unknown values give
     * null.
     */
    public static final Map<Integer, VideoScaleMode> byValue = new HashMap<>();
    static {
        for (VideoScaleMode entry : EnumSet.allOf(VideoScaleMode.class)) {
            byValue.put(entry.value, entry);
        }
    }

    private final int value;

    private VideoScaleMode(int value) {
        this.value = value;
    }
}
