/*
 * A value factory that returns a new PropertyBag on each invoke call.
 */
package app.transport;

public final class EntryFactory implements ValueFactory {
	@Override
	public Object invoke() {
		return new PropertyBag();
	}
}
