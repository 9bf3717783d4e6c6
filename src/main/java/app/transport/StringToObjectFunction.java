/*
 * Casts the input to String and parses it with IdGenerator2.parseValue; an input of any other type
 * throws ClassCastException.
 */
package app.transport;

public final class StringToObjectFunction implements Invocable
{
  @Override
  public Object invoke(Object value)
  {
    return IdGenerator2.parseValue((String)value);
  }
}
