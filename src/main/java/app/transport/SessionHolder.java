package app.transport;

/**
 * Keeps the given Connection as passed; a null handle is stored as null.
 */
public class SessionHolder implements SessionHandle
{
  public SessionHolder(Connection handle)
  {
    this.handle = handle;
  }

  public Connection handle;
}
