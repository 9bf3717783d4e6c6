/*
 * Parses a JSON string into a Rect2 through IdGenerator2; the constructor ignores its parser
 * argument.
 */
package app.transport;

public class TypedJsonParser implements Callback2 {
    public TypedJsonParser(ParameterParser context)
    {
    }

    @Override
    public Object invoke(Object data) {
        return (Rect2) IdGenerator2.deserializeObject((String) data, new MessageFactory(), new AttributeSetter2());
    }
}
