/*
 * Encodes a host name as a type-length-value parameter: a 16-bit type of 11, a 16-bit length, the
 * UTF-8 bytes of the text, then zero padding.
 */
package app.transport;

import java.io.UnsupportedEncodingException;

public class HostNameParameter extends SctpParameter {

    public String text;

    public HostNameParameter(String value) {
        length = 11;
        text = value;
    }

    @Override
    public byte[] encode() {
        ByteBuilder writer = new ByteBuilder();
        writer.writeBytes(ByteCodec.toUInt16Bytes(11, false));

        byte[] strBytes;
        // A null text encodes as an empty name, giving a length of 4.
        if (text == null) {
            strBytes = new byte[0];
        } else {
            try {
                strBytes = text.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                strBytes = text.getBytes();
            }
        }

        // The length counts the 4 header bytes and the name but not the padding, so "abc" gives 7.
        writer.writeBytes(ByteCodec.toUInt16Bytes(4 + strBytes.length, false));
        writer.writeBytes(strBytes);

        int padding = ByteLengths.getPadding(writer.size);
        writer.writeBytes(new byte[padding]);

        return writer.toArray();
    }
}
