package app.meeting;

/**
 * Where a video render area sits in its view, in pixels: its origin and size.
 */
public class ContainerInfo {
    public int left;
    public int top;
    public int width;
    public int height;

    public ContainerInfo(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
