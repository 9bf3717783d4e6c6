/*
 * Mutable holder for two public int values set at construction.
 */
package app.video.unit;

public class IntPair {
    public int first = 0;
    public int second = 0;

    public IntPair(long handle, int first, int second) {
        this.first = first;
        this.second = second;
    }
}
