/*
 * Encodes a Date as an ASN.1 value with tag 23. The date is formatted, suffixed with "Z" and
 * returned as UTF-8 bytes, and computeHeader supplies the header fields.
 */
package app.transport;

import java.util.Date;

public class Asn1UtcTime extends Attribute {
    /**
     * Defaults to the moment of construction, and the Date constructor replaces it.
     */
    public Date date = new Date();

    public Asn1UtcTime() {
    }

    @Override
    public byte[] getValueBytes() {
        String dateString = Attribute.formatGeneralizedTime(this.date, 2, 2, 2, 2, 2, 2);
        dateString = Strings.concat(dateString, "Z");

        return IdGenerator2.toUtf8Bytes(dateString);
    }

    @Override
    public void computeHeader(ParseState tag, ParseState tagClass, BooleanHolder constructed, BooleanHolder indefinite) {
        // Tag 23 with a primitive, definite-length header. The tag class is set to 0 here.
        tag.value = 23;
        tagClass.value = 0;
        constructed.value = false;
        indefinite.value = false;
    }

    public Asn1UtcTime(Date date) {
        this.date = date;
    }
}
