/*
 * Wraps an SctpParameter as a type-4 chunk; serialize() writes the type byte, a zero byte and the
 * parameter's encoded bytes, then hands the built bytes and length to CommonHelpers.encodeBytes.
 */
package app.transport;


public class ControlMessage extends Chunk {
    public SctpParameter content;

    public ControlMessage(SctpParameter content) {
        type = 4;
        this.content = content;
        complete = false;
        forwardEnabled = false;
    }

    @Override
    public byte[] serialize() {
        ByteBuilder bb = new ByteBuilder();
        bb.append((byte)this.type);
        bb.append((byte)0);
        bb.appendBytes(this.content.encode());
        return CommonHelpers.encodeBytes(bb.length, 2, false, bb, 2);
    }

    public SctpParameter getContent() {
        return content;
    }
}
