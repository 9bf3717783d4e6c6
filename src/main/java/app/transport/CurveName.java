package app.transport;

/**
 * The named elliptic curves a certificate key may use, with their standard names and object
 * identifiers.
 */
public enum CurveName {
    P256("secp256r1", new long[] {1, 2, 840, 10045, 3, 1, 7}, 32),
    P384("secp384r1", new long[] {1, 3, 132, 0, 34}, 48),
    P521("secp521r1", new long[] {1, 3, 132, 0, 35}, 66);

    public final String standardName;
    public final long[] oid;
    /** Bytes of one coordinate. */
    public final int coordinateLength;

    CurveName(String standardName, long[] oid, int coordinateLength) {
        this.standardName = standardName;
        this.oid = oid;
        this.coordinateLength = coordinateLength;
    }
}
