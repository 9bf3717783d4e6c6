/*
 * Relays a remote client's ClientInfo to every listener in the channel's
 * remoteClientJoinListeners.
 */
package app.transport;

import fm.lanvozo.Channel;
import fm.lanvozo.ClientInfo;
import fm.lanvozo.IAction1;

import java.util.ArrayList;

public class ClientInfoDispatcher implements IAction1 {

    public final Channel channel;

    public ClientInfoDispatcher(Channel channel)
    {
        this.channel = channel;
    }

    @Override
    public void invoke(Object object) {
        ClientInfo trackedEvent = ((ClientInfo) object);
        // The loop runs over a copy, so a listener can add or remove listeners without breaking
        // the iteration.
        java.util.List<IAction1> list = new ArrayList<IAction1>(channel.remoteClientJoinListeners);
        for (IAction1 l : list)
        {
            l.invoke(trackedEvent);
        }
    }
}
