/*
 * Holds a mutable pair of float coordinates set by the constructor.
 */
package app.annotate.color;

public class FloatPoint {
    public float x;
    public float y;

    public FloatPoint(float _x, float _y) {
        this.x = _x;
        this.y = _y;
    }
}
