/*
 * Generates EC key pairs with the JDK and packs them into EcKeyPair's fixed-width byte form, and
 * looks up BouncyCastle domain parameters for the same curves. X, Y and the private value are each
 * padded or trimmed to the curve's coordinate length through toUnsigned, so on success payload is
 * twice that length.
 */
package app.transport;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;

/**
 * Generates EC key pairs on the named curves.
 */
public class EcKeyUtil {
    public static CurveName defaultCurve = CurveName.P256;

    /** Returns null instead of throwing when the JDK cannot make the key, so callers must check for null. */
    public static EcKeyPair generateKeyPair(CurveName curve) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec(curve.standardName));
            KeyPair pair = generator.generateKeyPair();
            ECPublicKey publicKey = (ECPublicKey) pair.getPublic();
            ECPrivateKey privateKey = (ECPrivateKey) pair.getPrivate();
            // Every part uses the same width, so the payload halves line up with the split in
            // EcKeyPair.toPublicKey.
            int length = curve.coordinateLength;
            byte[] x = toUnsigned(publicKey.getW().getAffineX(), length);
            byte[] y = toUnsigned(publicKey.getW().getAffineY(), length);
            EcKeyPair result = new EcKeyPair();
            result.curve = curve;
            result.payload = new byte[2 * length];
            System.arraycopy(x, 0, result.payload, 0, length);
            System.arraycopy(y, 0, result.payload, length, length);
            result.privateKey = toUnsigned(privateKey.getS(), length);
            return result;
        } catch (Exception e) {
            Log2.log.error("Could not generate EC key.", e);
            return null;
        }
    }

    /** value as exactly length unsigned big-endian bytes. */
    public static byte[] toUnsigned(BigInteger value, int length) {
        // toByteArray is signed and minimal: a 256-bit value with its top bit set gives 33 bytes
        // with a leading zero, of which the last 32 are kept, while a 31-byte value is copied to
        // offset 1, leaving one zero byte in front.
        byte[] bytes = value.toByteArray();
        byte[] result = new byte[length];
        int copy = Math.min(bytes.length, length);
        System.arraycopy(bytes, bytes.length - copy, result, length - copy, copy);
        return result;
    }

    /** The curve's domain parameters, as BouncyCastle's EC keys take them. */
    public static org.bouncycastle.crypto.params.ECDomainParameters getDomainParameters(CurveName curve) {
        org.bouncycastle.asn1.x9.X9ECParameters p = org.bouncycastle.asn1.x9.ECNamedCurveTable.getByName(curve.standardName);
        return new org.bouncycastle.crypto.params.ECDomainParameters(p.getCurve(), p.getG(), p.getN(), p.getH(), p.getSeed());
    }
}
