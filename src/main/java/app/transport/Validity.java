package app.transport;

/**
 * A pair of ASN.1 time values.
 */
public class Validity
{
	/**
	 * The first time value.
	 */
	public Asn1Time first;
	/**
	 * The second time value.
	 */
	public Asn1Time second;
}
