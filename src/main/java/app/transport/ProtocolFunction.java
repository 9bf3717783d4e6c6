package app.transport;

/**
 * Casts the input to ProtocolMessage; any other type throws ClassCastException.
 */
public final class ProtocolFunction implements Invocable
{
  @Override
  public Object invoke(Object x)
  {
    return IdGenerator2.convert((ProtocolMessage)x, new ProtocolConverter());
  }
}
