package app.transport;

/**
 * A signed X.509 certificate: the to-be-signed part, the signature algorithm and the signature.
 */
public class CertificateParts {
    public TbsCertificate tbs;
    public AlgorithmIdentifier signatureAlgorithm;
    public byte[] signature;

    /** Certificate ::= SEQUENCE { tbsCertificate, signatureAlgorithm, signatureValue BIT STRING }. */
    public SequenceAttribute toAsn1() {
        return new SequenceAttribute(new Attribute[] {
                tbs.toAsn1(), signatureAlgorithm.toAsn1(), new BitStringAttribute(signature)});
    }
}
