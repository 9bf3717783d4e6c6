package app.codec;

import app.transport.ByteBuilder;

/**
 * Collects the serialized child elements of an EBML element.
 */
public class ByteWriter {
    public ByteBuilder builder = new ByteBuilder();

    public byte[] toArray() {
        return builder.toArray();
    }
}
