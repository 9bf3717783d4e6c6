/*
 * Value factory whose every call returns a new JsonStringMap.
 */
package app.transport;

public final class ExtensionFactory implements ValueFactory {

		@Override
		public Object invoke()
		{
				return new JsonStringMap();
		}
}
