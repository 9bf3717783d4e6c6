package app.transport;

/**
 * Casts the input to BayeuxMessage; any other type throws ClassCastException.
 */
public final class ProtocolFunction implements Invocable
{
  @Override
  public Object invoke(Object x)
  {
    return IdGenerator2.serialize((BayeuxMessage) x, new MessageSerializer());
  }
}
