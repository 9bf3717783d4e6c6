package app.transport;

/**
 * A SubjectPublicKeyInfo: the public key's algorithm (key) and its encoded key bits (data).
 */
public class EncodedBlock {
    public byte[] data;
    public AlgorithmIdentifier key;
}
