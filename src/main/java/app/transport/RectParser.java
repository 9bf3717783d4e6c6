/*
 * Invocable that deserializes its string argument into a Rect2 using a new MessageFactory and
 * AttributeSetter2. The constructor's argument is not used.
 */
package app.transport;

public class RectParser implements Invocable {
	public RectParser(ParameterParser father) {
    }
    
    @Override
    public Object invoke(Object arg) {
        String v = (String)arg;
        return (Rect2)IdGenerator2.deserializeObject(
            v,
            new MessageFactory(),
            new AttributeSetter2()
        );
    }
}
