package app.transport;

/**
 * Plain data holder; data and keys start null and encrypted starts false.
 */
public class CertificateExtension extends ParameterListChunk
{
  public byte[] data;

  public boolean encrypted;

  public long[] keys;
}
