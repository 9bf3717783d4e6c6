package fm.lanvozo;

/**
 * A width (c) and height (b) in pixels; -1 marks a dimension that is not set.
 */
public class Size {
    public int c;
    public int b;

    public Size() {
        this(-1, -1);
    }

    public Size(int width, int height) {
        this.c = width;
        this.b = height;
    }
}
