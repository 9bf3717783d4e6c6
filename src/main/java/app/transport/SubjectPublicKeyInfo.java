package app.transport;

/**
 * A SubjectPublicKeyInfo: the public key's algorithm and its encoded key bits.
 */
public class SubjectPublicKeyInfo {
    public byte[] publicKey;
    public AlgorithmIdentifier algorithm;
}
