package app.transport;

/**
 * A certificate's validity period: the ASN.1 times it is valid from and until.
 */
public class Validity
{
	/**
	 * The last time the certificate is valid (notAfter).
	 */
	public Asn1Time notAfter;
	/**
	 * The first time the certificate is valid (notBefore).
	 */
	public Asn1Time notBefore;
}
