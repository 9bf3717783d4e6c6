/*
 * Factory whose invoke builds a new BufferPool2 on every call.
 */
package app.transport;

public final class InstanceSupplier implements ValueFactory {
    @Override
    public Object invoke() {
        return new BufferPool2();
    }
}
