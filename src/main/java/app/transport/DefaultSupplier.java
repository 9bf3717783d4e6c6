/*
 * Factory that returns a new DefaultValue on every call.
 */
package app.transport;

public final class DefaultSupplier implements ValueFactory {
    @Override
    public Object invoke() {
        return new DefaultValue();
    }
}
