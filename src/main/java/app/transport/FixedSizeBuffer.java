/*
 * A Message3 subtype whose constructor sets type to 1, and whose class registers with
 * DataBufferPool when it is first loaded.
 */
package app.transport;

public class FixedSizeBuffer extends Message3 {
    public FixedSizeBuffer(long k) {
        type = 1;
    }

    public static final int defaultFlags = 0;

    static {
        // This runs once, when the class is initialised.
        DataBufferPool.getInstance(FixedSizeBuffer.class);
    }
}
