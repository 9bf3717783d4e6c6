/*
 * Holds an RSA key's parts and turns them into what certificate code needs: the SHA-256 with RSA
 * signature and rsaEncryption key identifiers, the DER RSAPublicKey encoding, and Java key objects
 * through RsaKeyUtil. hasPublicKey and hasPrivateKey report which parts are set, so callers can
 * check before converting.
 */
package app.transport;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * An RSA key's parts as unsigned big-endian bytes: the public modulus and exponent, and (for a private key) the
 * private exponent with its CRT primes, exponents and coefficient.
 */
public class RsaKeyPair extends CertificateKey {
    public byte[] modulus;
    public byte[] publicExponent;
    public byte[] privateExponent;
    public byte[] primeP;
    public byte[] primeQ;
    public byte[] primeExponentP;
    public byte[] primeExponentQ;
    public byte[] crtCoefficient;

    @Override
    public boolean hasPublicKey() {
        return modulus != null && publicExponent != null;
    }

    @Override
    public boolean hasPrivateKey() {
        // Only the private exponent and both primes are checked; the CRT exponents and the
        // coefficient may still be null.
        return privateExponent != null && primeP != null && primeQ != null;
    }

    @Override
    public AlgorithmIdentifier getSignatureAlgorithm() {
        return new AlgorithmIdentifier(AlgorithmIdentifier.SHA256_WITH_RSA, AlgorithmIdentifier.NULL_PARAMETERS);
    }

    @Override
    public AlgorithmIdentifier getPublicKeyAlgorithm() {
        return new AlgorithmIdentifier(AlgorithmIdentifier.RSA_ENCRYPTION, AlgorithmIdentifier.NULL_PARAMETERS);
    }

    /** RSAPublicKey ::= SEQUENCE { modulus INTEGER, publicExponent INTEGER }. */
    @Override
    public byte[] getPublicKeyBytes() {
        // The fields hold unsigned bytes while DER INTEGERs are signed two's complement, which is
        // why each part goes through toPositiveBytes first.
        return new SequenceAttribute(new Attribute[] {
                new IntegerAttribute(RsaKeyUtil.toPositiveBytes(modulus)),
                new IntegerAttribute(RsaKeyUtil.toPositiveBytes(publicExponent))}).getEncoded();
    }

    @Override
    public PublicKey toPublicKey() throws GeneralSecurityException {
        return RsaKeyUtil.toPublicKey(this);
    }

    @Override
    public PrivateKey toPrivateKey() throws GeneralSecurityException {
        return RsaKeyUtil.toPrivateKey(this);
    }
}
