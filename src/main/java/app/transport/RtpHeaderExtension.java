package app.transport;

/**
 * One element of an RTP header extension block (RFC 8285): its type, the form of the block it sits
 * in, its local id and its data. getPriority is the element's size on the wire and handleFrame
 * writes it.
 */
public abstract class RtpHeaderExtension {
    public HeaderExtensionType type;
    public RtpStreamHeader form;
    public int id;
    public byte[] data;

    public RtpHeaderExtension() {
    }

    public RtpHeaderExtension(HeaderExtensionType type, RtpStreamHeader form, int id, byte[] data) {
        this.type = type;
        this.form = form;
        this.id = id;
        this.data = data;
    }

    /** An element that carries a text value, with no id assigned yet. */
    public RtpHeaderExtension(HeaderExtensionType type, RtpStreamHeader form, String value) {
        this(type, form, -1, IdGenerator2.encodeUtf8(value));
    }

    /** The data read as UTF-8 text, as the SDES items carry it. */
    public String getValue() {
        return IdGenerator2.decodeUtf8(data, 0, data.length);
    }

    /** The element's size: its data plus a 1-byte header in the one-byte form, 2 bytes otherwise. */
    public int getPriority() {
        return data.length + (Booleans.isEqual(form, RtpStreamHeader.OneByte) ? 1 : 2);
    }

    /** Writes the element's header and data at offset and reports the bytes written. */
    public void handleFrame(Frame buffer, int offset, ParseState written) {
        int headerLength;
        if (Booleans.isEqual(form, RtpStreamHeader.OneByte)) {
            buffer.writeBits4(id, offset, 0);
            buffer.writeBits4(data.length - 1, offset, 4);
            headerLength = 1;
        } else {
            buffer.writeByteAt(id, offset);
            buffer.writeByteAt(data.length, offset + 1);
            headerLength = 2;
        }
        buffer.writeBytes(data, offset + headerLength);
        written.value = getPriority();
    }
}
