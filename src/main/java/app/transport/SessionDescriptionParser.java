package app.transport;

/**
 * Instantiates a new PropertyBag from a serialized string.
 */
public final class SessionDescriptionParser implements Callback2
{
	/**
	 * Turns a serialized string into the PropertyBag built by EntryFactory and PropertySetter.
	 */
	@Override
	public Object invoke(Object arg)
	{
		String str = (String) arg;
		PropertyBag bag = (PropertyBag) IdGenerator2.deserializeObject(str, new EntryFactory(), new PropertySetter());
		return bag;
	}
}
