package fm.lanvozo;

/**
 * A width and height in pixels; -1 marks a dimension that is not set.
 */
public class Size {
    public int width;
    public int height;

    public Size() {
        this(-1, -1);
    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
