package app.transport;

/**
 * Plain data holder; value and oid start null and critical starts false.
 */
public class CertificateExtension extends ParameterListChunk
{
  public byte[] value;

  public boolean critical;

  public long[] oid;
}
