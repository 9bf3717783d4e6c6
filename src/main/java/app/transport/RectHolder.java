/*
 * Holds one Rect2 and an array of them; the setters replace null with a zero rect or an empty
 * array, so neither setter leaves a field null.
 */
package app.transport;

public class RectHolder {
    
    public Rect2 rect;
    public Rect2[] rects;

    public RectHolder() {
        this.rect = new Rect2(0, 0, 0, 0);
        this.rects = new Rect2[0];
    }

    public void setRect(Rect2 rect) {
        if (rect != null) {
            this.rect = rect;
        } else {
            this.rect = new Rect2(0, 0, 0, 0);
        }
    }

    public void setRects(Rect2[] rects) {
        if (rects != null) {
            this.rects = rects;
        } else {
            this.rects = new Rect2[0];
        }
    }
}
