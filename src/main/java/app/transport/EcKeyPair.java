/*
 * Holds an EC key on a named curve in raw byte form and turns it into the forms that certificate
 * code and the JDK need. Signing and key algorithm identifiers are picked from the curve, and
 * getPublicKeyBytes adds the uncompressed-point prefix. toPublicKey and toPrivateKey rebuild JDK
 * keys through parameters, which resolves the curve by its standard name.
 */
package app.transport;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;

/**
 * An EC key on a named curve: the public point (payload, X then Y, each of the curve's coordinate
 * length) and, for a private key, the private value.
 */
public class EcKeyPair extends CertificateKey {
    public CurveName curve;
    public byte[] payload;
    public byte[] privateKey;

    @Override
    public boolean hasPublicKey() {
        return curve != null && payload != null;
    }

    @Override
    public boolean hasPrivateKey() {
        return curve != null && privateKey != null;
    }

    @Override
    public AlgorithmIdentifier getSignatureAlgorithm() {
        // P-384 signs with SHA-384 and P-521 with SHA-512; every other curve, including a null
        // one, falls back to SHA-256.
        long[] oid = curve == CurveName.P384 ? AlgorithmIdentifier.ECDSA_WITH_SHA384
                : curve == CurveName.P521 ? AlgorithmIdentifier.ECDSA_WITH_SHA512 : AlgorithmIdentifier.ECDSA_WITH_SHA256;
        return new AlgorithmIdentifier(oid, null);
    }

    @Override
    public AlgorithmIdentifier getPublicKeyAlgorithm() {
        // The curve's object identifier, DER-encoded, goes in the algorithm parameters, marking
        // the key as on a named curve.
        return new AlgorithmIdentifier(AlgorithmIdentifier.EC_PUBLIC_KEY, new ObjectIdentifierAttribute(curve.oid).getEncoded());
    }

    /** The uncompressed point: 0x04, X, Y. */
    @Override
    public byte[] getPublicKeyBytes() {
        // One byte longer than payload: for P-256 a 64-byte payload gives a 65-byte point.
        byte[] point = new byte[payload.length + 1];
        point[0] = 0x04;
        System.arraycopy(payload, 0, point, 1, payload.length);
        return point;
    }

    @Override
    public PublicKey toPublicKey() throws GeneralSecurityException {
        // payload holds X then Y of equal length, so halving it splits them; both are read as
        // unsigned, so a set top bit does not make them negative.
        int half = payload.length / 2;
        ECPoint w = new ECPoint(new BigInteger(1, ArrayUtils.copyBytesRange(payload, 0, half)),
                new BigInteger(1, ArrayUtils.copyBytesRange(payload, half, half)));
        return KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(w, parameters(curve)));
    }

    @Override
    public PrivateKey toPrivateKey() throws GeneralSecurityException {
        return KeyFactory.getInstance("EC").generatePrivate(new ECPrivateKeySpec(new BigInteger(1, privateKey), parameters(curve)));
    }

    public static ECParameterSpec parameters(CurveName curve) throws GeneralSecurityException {
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        parameters.init(new ECGenParameterSpec(curve.standardName));
        return parameters.getParameterSpec(ECParameterSpec.class);
    }
}
