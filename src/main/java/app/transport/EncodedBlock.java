package app.transport;

/**
 * Pairs encoded bytes with the key material stored alongside them.
 */
public class EncodedBlock {
    public byte[] data;
    public KeyMaterial key;
}
