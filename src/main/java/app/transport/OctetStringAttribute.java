/*
 * Holds an octet string value as hex text, converts it to bytes on demand, and reports the ASN.1
 * universal OCTET STRING header.
 */
package app.transport;


public class OctetStringAttribute extends Attribute {

    public String text;

    public OctetStringAttribute() {
    }

    /**
     * Null text is stored as empty, which yields an empty byte array.
     */
    public OctetStringAttribute(String txt) {
        if (txt == null) {
            txt = "";
        }
        this.text = txt;
    }

    public OctetStringAttribute(byte[] data) {
        // The bytes are stored as their hex text.
        String txt = ArrayUtils.bytesToHex(data, 0, data.length);
        if (txt == null) {
            txt = "";
        }
        this.text = txt;
    }

    @Override
    public byte[] getValueBytes() {
        String text = this.text;
        if (this.text == null) {
            text = "";
        }
        return ArrayUtils.hexToBytes(text);
    }

    @Override
    public void computeHeader(ParseState tag, ParseState tagClass, BooleanHolder constructed, BooleanHolder indefinite) {
        // Tag 4 in class 0, primitive, definite length: the universal OCTET STRING header.
        tag.value = 4;
        tagClass.value = 0;
        constructed.value = false;
        indefinite.value = false;
    }

    /**
     * Gives the same result as getValueBytes.
     */
    public byte[] getValue() {
        String text = this.text;
        if (text == null) {
            text = "";
        }
        return ArrayUtils.hexToBytes(text);
    }
}
