package app.transport;

import fm.lanvozo.IceServer;

/**
 * Instantiates a new IceServer from a JSON serialized string.
 */
public final class IceServerParser implements Callback2
{
	/**
	 * Turns a JSON string into the IceServer built by IceServerFactory and IceServerSetter.
	 */
	@Override
	public Object invoke(Object arg)
	{
		String str = (String) arg;
		IceServer server = (IceServer) IdGenerator2.deserializeObject(str, new IceServerFactory(), new IceServerSetter());
		return server;
	}
}
