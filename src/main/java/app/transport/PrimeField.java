package app.transport;

/**
 * The prime field of explicitly given elliptic curve domain parameters.
 */
public class PrimeField {
    public long[] fieldType;
}
