/*
 * Creates a new Rect2, constructed with null, on each call.
 */
package app.transport;

public final class MessageFactory implements ValueFactory {
    @Override
    public Object invoke() {
        return new Rect2(null);
    }
}
