package app.transport;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;

/**
 * A certificate's key pair (RSA or EC): it signs the certificate and verifies signatures made with
 * it, through the JDK's signature algorithms.
 */
public abstract class CertificateKey {
    public abstract boolean hasPublicKey();

    public abstract boolean hasPrivateKey();

    /** The algorithm this key signs with. */
    public abstract AlgorithmIdentifier getSignatureAlgorithm();

    /** The algorithm of the SubjectPublicKeyInfo. */
    public abstract AlgorithmIdentifier getPublicKeyAlgorithm();

    /** The subjectPublicKey bits of the SubjectPublicKeyInfo. */
    public abstract byte[] getPublicKeyBytes();

    public abstract PublicKey toPublicKey() throws GeneralSecurityException;

    public abstract PrivateKey toPrivateKey() throws GeneralSecurityException;

    /** The signature of data with the private key, by the key's signature algorithm. */
    public byte[] sign(byte[] data) {
        try {
            Signature signer = Signature.getInstance(getSignatureAlgorithm().getSignatureName());
            signer.initSign(toPrivateKey());
            signer.update(data);
            return signer.sign();
        } catch (GeneralSecurityException ex) {
            throw new RuntimeException(ex);
        }
    }

    /** Whether signature is data's signature by this key under algorithm; an unsupported algorithm throws. */
    public boolean verify(byte[] data, byte[] signature, AlgorithmIdentifier algorithm) {
        String name = algorithm == null ? null : algorithm.getSignatureName();
        if (name == null) {
            throw new RuntimeException(new Exception("Signature algorithm is not supported."));
        }
        try {
            Signature verifier = Signature.getInstance(name);
            verifier.initVerify(toPublicKey());
            verifier.update(data);
            return verifier.verify(signature);
        } catch (GeneralSecurityException ex) {
            Log2.log.error("Could not verify certificate signature.", ex);
            return false;
        }
    }

    public KeyType getKeyType() {
        return this instanceof EcKeyPair ? KeyType.Ecdsa : KeyType.Rsa;
    }
}
