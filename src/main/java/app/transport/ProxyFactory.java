/*
 * Supplier that creates a new TokenHolder, passing null to its constructor, on each call.
 */
package app.transport;

public final class ProxyFactory implements Supplier {

    @Override
    public Object invoke() {
        return new TokenHolder(null);
    }

}
