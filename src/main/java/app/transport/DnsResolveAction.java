/*
 * Resolves the request's hostname to every address the system resolver returns, then passes their
 * text forms, with the request's state, to the request's callback.
 */
package app.transport;

import fm.lanvozo.IAction1;

import java.net.InetAddress;
import java.util.ArrayList;

public class DnsResolveAction implements IAction1
{
	public final DnsRequest request;

	public DnsResolveAction(DnsRequest request)
	{
		this.request = request;
	}

	@Override
	public void invoke(Object arg)
	{
		ThreadPoster poster = (ThreadPoster) arg;

		ArrayList<String> addressList = new ArrayList<String>();
		try
		{
			InetAddress[] addresses = InetAddress.getAllByName(request.hostname);
			for (InetAddress address : addresses)
			{
				addressList.add(address.getHostAddress());
			}
		}
		catch (Exception e)
		{
			String str = Strings.format("Could not resolve DNS name '{0}'.", request.hostname);

			LogManager.defaultLog.error(str, e);
		}

		// This runs after both the success and the exception path. A lookup that throws is still
		// reported, with the addresses gathered before the failure, or an empty array if
		// resolution itself failed.
		request.callback.invoke(addressList.toArray(new String[addressList.size()]), request.state);
	}
}
