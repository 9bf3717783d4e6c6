package app.transport;

/**
 * Keeps the given Sender as passed; a null handle is stored as null.
 */
public class SessionHolder implements SessionHandle
{
  public SessionHolder(Sender handle)
  {
    this.handle = handle;
  }

  public Sender handle;
}
