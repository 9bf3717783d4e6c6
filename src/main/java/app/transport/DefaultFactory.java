/*
 * Supplier that returns a new NotifyHost on each call.
 */
package app.transport;

public final class DefaultFactory implements Supplier {
    @Override
    public Object invoke() {
        return new NotifyHost();
    }
}
