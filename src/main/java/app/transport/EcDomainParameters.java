package app.transport;

/**
 * Elliptic curve domain parameters of a public key: a named curve (its object identifier), or
 * explicitly given parameters, which name no curve (curveOid stays null).
 */
public class EcDomainParameters {
    public long[] curveOid;
    public PrimeField field;
    public EcCurve curve;
    public EcPoint base;
    public long order;
    public LongStat cofactor = new LongStat();

    /** Implicitly given parameters (inherited from the issuer). */
    public EcDomainParameters() {
    }

    public EcDomainParameters(long[] curveOid) {
        this.curveOid = curveOid;
    }

    public EcDomainParameters(PrimeField field, EcCurve curve, EcPoint base, long order) {
        this.field = field;
        this.curve = curve;
        this.base = base;
        this.order = order;
    }
}
