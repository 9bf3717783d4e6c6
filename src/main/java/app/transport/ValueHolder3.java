/*
 * A mutable box holding one value of type T, which can be read or replaced through its public
 * field.
 */
package app.transport;

public class ValueHolder3<T>
{
	public T value;

	public ValueHolder3(T value)
	{
		this.value = value;
	}
}
