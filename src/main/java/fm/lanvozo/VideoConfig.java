package fm.lanvozo;

/**
 * The size and frame rate a video source captures at.
 */
public class VideoConfig {
    public final int width;
    public final int height;
    public final double frameRate;

    public VideoConfig(int width, int height, double frameRate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }

    @Override
    public String toString() {
        return width + "x" + height + "@" + frameRate;
    }
}
