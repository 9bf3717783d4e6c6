package app.transport;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * An X.509 Name (a certificate's issuer or subject), as its common name: a SEQUENCE of SETs of
 * AttributeTypeAndValue, of which the common name (2.5.4.3) is kept.
 */
public class X509Name {
    public static final long[] COMMON_NAME = {2, 5, 4, 3};

    public String commonName;

    public X509Name(String commonName) {
        this.commonName = commonName;
    }

    /** The name that value encodes; null if value is not a Name. */
    public static X509Name parse(Attribute value) {
        SequenceAttribute rdns = Booleans.castOrNull(value, SequenceAttribute.class);
        if (rdns == null) {
            return null;
        }
        X509Name name = new X509Name(null);
        for (Attribute rdn : rdns.elements) {
            SetAttribute set = Booleans.castOrNull(rdn, SetAttribute.class);
            Attribute[] pairs = set == null ? new Attribute[] {rdn} : set.elements;
            for (Attribute pair : pairs) {
                SequenceAttribute typeAndValue = Booleans.castOrNull(pair, SequenceAttribute.class);
                if (typeAndValue == null || typeAndValue.elements.length < 2) {
                    continue;
                }
                ObjectIdentifierAttribute type = Booleans.castOrNull(typeAndValue.elements[0], ObjectIdentifierAttribute.class);
                if (type != null && Arrays.equals(type.values, COMMON_NAME)) {
                    name.commonName = text(typeAndValue.elements[1]);
                }
            }
        }
        return name;
    }

    /** The text of a DirectoryString (UTF8String, PrintableString or IA5String); null for another type. */
    public static String text(Attribute value) {
        if (value instanceof Utf8StringAttribute) {
            return ((Utf8StringAttribute) value).value;
        } else if (value instanceof TextAttribute) {
            return ((TextAttribute) value).text;
        } else if (value instanceof Ia5StringAttribute) {
            return ((Ia5StringAttribute) value).value;
        }
        return null;
    }

    /** The Name with one RDN holding the common name (UTF8String); an empty Name for none. */
    public Attribute encode() {
        ArrayList<Attribute> rdns = new ArrayList<Attribute>();
        if (commonName != null) {
            rdns.add(new SetAttribute(new Attribute[] {new SequenceAttribute(new Attribute[] {
                    new ObjectIdentifierAttribute(COMMON_NAME), new Utf8StringAttribute(commonName)})}));
        }
        return new SequenceAttribute(rdns.toArray(new Attribute[0]));
    }
}
