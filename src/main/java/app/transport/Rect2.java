/*
 * Rectangle with an integer position and size, plus three text fields. Its fit method computes the
 * region of a source frame to use when scaling to a destination with a different aspect ratio.
 */
package app.transport;

public class Rect2 {

    public int x;
    public int y;
    public int width;
    public int height;

    public String label;
    public String text;
    public String caption;

    public Rect2() {}

    public Rect2(MessageFactory factory) {}

    public Rect2(int x, int y, int width, int height) {
        super();

        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static Rect2 fit(VideoScaleMode mode,
            int srcWidth, int srcHeight,
            int destWidth, int destHeight) {

        int x = 0;
        int y = 0;
        int w = srcWidth;
        int h = srcHeight;

        // A zero size on either side gives an empty rectangle centred on the source: for example,
        // srcWidth 640 and destWidth 0 give x 320 and w 0.
        if (srcWidth == 0 || srcHeight == 0 || destWidth == 0 || destHeight == 0) {

            if (srcWidth == 0 || destWidth == 0) {
                x = srcWidth / 2;
                w = 0;
            }
            if (srcHeight == 0 || destHeight == 0) {
                y = srcHeight / 2;
                h = 0;
            }
            return new Rect2(x, y, w, h);
        }

        // Any mode other than Contain or Cover returns the full source rectangle.
        if (Booleans.areEqual(
                mode,
                VideoScaleMode.Contain)) {

            float sar = (float) srcWidth / (float) srcHeight;
            float dar = (float) destWidth / (float) destHeight;

            // Contain trims the source to the destination aspect: 1920x1080 into 1000x1000 has sar
            // 1.78 > dar 1, so w = 1080 and x = (1920 - 1080) / 2 = 420.
            if (sar > dar) {
                w = (int) (h * dar);
                x = (srcWidth - w) / 2;
            } else if (sar < dar) {
                h = (int) (w / dar);
                y = (srcHeight - h) / 2;
            }
        } else if (Booleans.areEqual(
                mode,
                VideoScaleMode.Cover)) {

            float sar = (float) srcWidth / (float) srcHeight;
            float dar = (float) destWidth / (float) destHeight;

            // Cover widens instead: 1000x1000 into 1920x1080 gives w = 1777 and x = (1000 - 1777)
            // / 2 = -388, so the rectangle extends past the source edges.
            if (sar < dar) {
                w = (int) (h * dar);
                x = (srcWidth - w) / 2;
            } else if (sar > dar) {
                h = (int) (w / dar);
                y = (srcHeight - h) / 2;
            }
        }

        return new Rect2(x, y, w, h);
    }
}
