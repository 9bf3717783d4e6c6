package app.transport;

import java.util.Arrays;

/**
 * An X.509 AlgorithmIdentifier: the algorithm's object identifier and its DER-encoded parameters
 * (null when absent).
 */
public class AlgorithmIdentifier {
    public static final long[] RSA_ENCRYPTION = {1, 2, 840, 113549, 1, 1, 1};
    public static final long[] SHA1_WITH_RSA = {1, 2, 840, 113549, 1, 1, 5};
    public static final long[] SHA256_WITH_RSA = {1, 2, 840, 113549, 1, 1, 11};
    public static final long[] SHA384_WITH_RSA = {1, 2, 840, 113549, 1, 1, 12};
    public static final long[] SHA512_WITH_RSA = {1, 2, 840, 113549, 1, 1, 13};
    public static final long[] EC_PUBLIC_KEY = {1, 2, 840, 10045, 2, 1};
    public static final long[] ECDSA_WITH_SHA256 = {1, 2, 840, 10045, 4, 3, 2};
    public static final long[] ECDSA_WITH_SHA384 = {1, 2, 840, 10045, 4, 3, 3};
    public static final long[] ECDSA_WITH_SHA512 = {1, 2, 840, 10045, 4, 3, 4};

    /** The DER encoding of NULL, the parameters of the RSA algorithms. */
    public static final byte[] NULL_PARAMETERS = {0x05, 0x00};

    public long[] oid;
    public byte[] parameters;

    public AlgorithmIdentifier(long[] oid, byte[] parameters) {
        this.oid = oid;
        this.parameters = parameters;
    }

    /** AlgorithmIdentifier ::= SEQUENCE { algorithm OBJECT IDENTIFIER, parameters ANY OPTIONAL }; null if value is not one. */
    public static AlgorithmIdentifier parse(Attribute value) {
        SequenceAttribute sequence = Booleans.castOrNull(value, SequenceAttribute.class);
        if (sequence == null || sequence.elements.length < 1) {
            return null;
        }
        ObjectIdentifierAttribute id = Booleans.castOrNull(sequence.elements[0], ObjectIdentifierAttribute.class);
        if (id == null) {
            return null;
        }
        return new AlgorithmIdentifier(id.values, sequence.elements.length > 1 ? sequence.elements[1].getEncoded() : null);
    }

    /** Whether both name the same algorithm (two nulls are equal). */
    public static boolean areEqual(AlgorithmIdentifier a, AlgorithmIdentifier b) {
        if (a == null || b == null) {
            return a == b;
        }
        return Arrays.equals(a.oid, b.oid);
    }

    public SequenceAttribute toAsn1() {
        if (parameters == null) {
            return new SequenceAttribute(new Attribute[] {new ObjectIdentifierAttribute(oid)});
        }
        return new SequenceAttribute(new Attribute[] {new ObjectIdentifierAttribute(oid), Attribute.decode(parameters)});
    }

    /** The JDK's name of this signature algorithm; null for one that is not supported. */
    public String getSignatureName() {
        if (Arrays.equals(oid, SHA256_WITH_RSA)) {
            return "SHA256withRSA";
        } else if (Arrays.equals(oid, SHA1_WITH_RSA)) {
            return "SHA1withRSA";
        } else if (Arrays.equals(oid, SHA384_WITH_RSA)) {
            return "SHA384withRSA";
        } else if (Arrays.equals(oid, SHA512_WITH_RSA)) {
            return "SHA512withRSA";
        } else if (Arrays.equals(oid, ECDSA_WITH_SHA256)) {
            return "SHA256withECDSA";
        } else if (Arrays.equals(oid, ECDSA_WITH_SHA384)) {
            return "SHA384withECDSA";
        } else if (Arrays.equals(oid, ECDSA_WITH_SHA512)) {
            return "SHA512withECDSA";
        }
        return null;
    }
}
