/*
 * Pairs a date with the ASN.1 time encoding it came from, so parse and toAsn1 convert between the
 * two attribute kinds and back without losing the choice.
 */
package app.transport;

import java.util.Date;

public class Asn1Time {
    public TimeType kind;
    /**
     * The constructor overwrites this default, so time holds whatever was passed in.
     */
    public Date time = new Date();

    public Asn1Time(Date time, TimeType type) {
        this.time = time;
        kind = type;
    }

    /**
     * Returns null when the packet is neither type; Asn1UtcTime is checked first and maps to Utc,
     * Asn1GeneralizedTime to Generalized.
     */
    public static Asn1Time parse(Attribute packet) {
        Asn1UtcTime parsed = Booleans.castOrNull(packet, Asn1UtcTime.class);
        if (parsed != null) {
            return new Asn1Time(parsed.date, TimeType.Utc);
        }

        Asn1GeneralizedTime generalized = Booleans.castOrNull(packet, Asn1GeneralizedTime.class);
        if (generalized != null) {
            return new Asn1Time(generalized.time, TimeType.Generalized);
        }

        return null;
    }

    /**
     * Inverse of parse: the stored kind picks the attribute class, so a UTC time is written back
     * as UTC; any other kind, including null, yields null.
     */
    public Attribute toAsn1() {
        if (Booleans.areEqual(kind, TimeType.Utc)) {
            return new Asn1UtcTime(time);
        }
        if (Booleans.areEqual(kind, TimeType.Generalized)) {
            return new Asn1GeneralizedTime(time);
        }
        return null;
    }
}
