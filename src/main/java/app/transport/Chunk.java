/*
 * Abstract base that adds a completion flag to the byte-length type.
 */
package app.transport;

public abstract class Chunk extends ByteLengths {
    public boolean complete;
}
