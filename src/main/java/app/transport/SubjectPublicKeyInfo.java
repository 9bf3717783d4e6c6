package app.transport;

/**
 * A SubjectPublicKeyInfo: the public key's algorithm (key) and its encoded key bits (data).
 */
public class SubjectPublicKeyInfo {
    public byte[] data;
    public AlgorithmIdentifier key;
}
