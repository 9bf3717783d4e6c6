/*
 * Builds an SDP attribute carrying a certificate fingerprint and the name of its hash algorithm.
 * The value is the algorithm, a space, then the fingerprint as uppercase colon-separated byte
 * pairs.
 */
package sdp.ice;

import app.transport.Strings;
import sdp.attributes.Attribute;
import sdp.attributes.AttributeMode;
import sdp.attributes.AttributeType;

import java.util.ArrayList;

/**
 * Fingerprint attribute.
 */
public class FingerprintAttribute extends Attribute {
    public String algorithm;
    public String fingerprint;

    @Override
    public String getValue() {
        return this.algorithm + " " + this.fingerprint;
    }

    public FingerprintAttribute() {
        this.type = AttributeType.IceFingerprintAttribute;
        this.mode = AttributeMode.Transport;
    }

    public FingerprintAttribute(String algorithm, String fingerprint) {
        this.type = AttributeType.IceFingerprintAttribute;
        this.mode = AttributeMode.Transport;

        this.algorithm = algorithm;
        // A fingerprint that already contains a colon is kept as given and only uppercased.
        // Otherwise, for example, "ab12cd" is cut into "ab", "12", "cd", joined as "ab:12:cd",
        // then stored as "AB:12:CD".
        if (fingerprint.indexOf(":") < 0) {
            // Split into byte pairs separated by colons
            ArrayList<String> list = new ArrayList<String>();

            for (int i = 0; i < fingerprint.length();) {
                list.add(fingerprint.substring(i, i+2));
                i = i + 2;
            }

            fingerprint = Strings.join(":", list.toArray(new String[]{}));
        }

        this.fingerprint = fingerprint.toUpperCase();
    }
}
