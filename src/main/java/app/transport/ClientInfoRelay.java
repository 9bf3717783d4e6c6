/*
 * Forwards a ClientInfo value to each listener in the channel's remoteClientLeaveListeners.
 */
package app.transport;

import fm.lanvozo.Channel;
import fm.lanvozo.ClientInfo;
import fm.lanvozo.IAction1;

import java.util.ArrayList;

public class ClientInfoRelay implements IAction1
{
	public final Channel channel;
	public ClientInfoRelay(Channel channel) {
		this.channel = channel;
	}

	@Override
	public void invoke(Object value) {
        ClientInfo args = (ClientInfo) value;
		// Iterating a copy lets a handler add or remove listeners during dispatch without breaking
		// the loop.
		for (IAction1 handler : new ArrayList<IAction1>(channel.remoteClientLeaveListeners))
			handler.invoke(args);
	}
}
