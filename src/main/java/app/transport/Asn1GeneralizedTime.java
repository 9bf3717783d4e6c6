/*
 * Encodes a Date as an ASN.1 GeneralizedTime value: getValueBytes formats the time with
 * formatGeneralizedTime, appends Z and turns the string into bytes, while computeHeader reports
 * universal tag 24, primitive and definite-length.
 */
package app.transport;

import java.util.Date;

public class Asn1GeneralizedTime extends Attribute
{
    /**
     * Starts as the moment of construction, so the no-argument constructor encodes the current
     * time.
     */
    public Date time = new Date();

    public Asn1GeneralizedTime() 
    {
    }

    public Asn1GeneralizedTime(Date time)
    {
        this.time = time;
    }

    @Override
    public byte[] getValueBytes()
    {
        return IdGenerator2.stringToBytes(Strings.concat(Attribute.formatGeneralizedTime(time, 4, 2, 2, 2, 2, 2), "Z"));
    }

    @Override
    public void computeHeader(ParseState tag, ParseState tagClass, BooleanHolder constructed, BooleanHolder indefinite)
    {
        tag.value = 24;
        tagClass.value = 0;
        constructed.value = false;
        indefinite.value = false;
    }
}
