/*
 * Supplier that creates a new StatsRecord on each call.
 */
package app.transport;

public final class ObjectFactory implements Supplier {

    @Override
    public Object invoke() {
        return new StatsRecord();
    }
}
