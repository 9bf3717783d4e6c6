/*
 * Relays a pair of ConnectionInfo values, received through IAction2, to each listener in the
 * channel's remoteUpstreamUpdateListeners, in list order.
 */
package app.transport;

import fm.lanvozo.Channel;
import fm.lanvozo.ConnectionInfo;
import fm.lanvozo.IAction2;

import java.util.ArrayList;
import java.util.Iterator;

public class ChannelConnectionRelay implements IAction2
{
    public final Channel channel;

    public ChannelConnectionRelay(final Channel channel) {
        this.channel = channel;
    }

    public void invoke(final Object o, final Object o2) {
        // Both casts fail with ClassCastException before any listener runs if an argument is not a
        // ConnectionInfo.
        final ConnectionInfo connectionInfo = (ConnectionInfo)o;
        final ConnectionInfo connectionInfo2 = (ConnectionInfo)o2;
        // iterate over a copy so handlers may change the channel's list
        final ArrayList list = new ArrayList(this.channel.remoteUpstreamUpdateListeners);
        final Iterator iterator = list.iterator();
        // A listener that throws ends the loop, so later listeners in the snapshot are not called.
        while (iterator.hasNext()) {
            ((IAction2)iterator.next()).invoke(connectionInfo, connectionInfo2);
        }
    }
}
