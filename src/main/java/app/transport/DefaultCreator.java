/*
 * Value factory whose invoke returns a new DefaultCreatorTarget on each call.
 */
package app.transport;

public final class DefaultCreator implements ValueFactory
{
    public Object invoke()
    {
        return new DefaultCreatorTarget();
    }
}
