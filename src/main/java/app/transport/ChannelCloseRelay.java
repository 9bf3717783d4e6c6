/*
 * Relays a remote upstream close by handing the received ConnectionInfo to each of the channel's
 * close listeners in turn.
 */
package app.transport;

import fm.lanvozo.Channel;
import fm.lanvozo.ConnectionInfo;
import fm.lanvozo.IAction1;

import java.util.ArrayList;

public class ChannelCloseRelay implements IAction1
{
  public final Channel channel;

  public ChannelCloseRelay(Channel instance)
  {
    channel = instance;
  }

  @Override
  public void invoke(Object connectionInfo)
  {
    ConnectionInfo info = (ConnectionInfo)connectionInfo;
    // Loops over a copy, so listeners added or removed during the loop don't change this pass.
    for (IAction1 action : new ArrayList<IAction1>(channel.remoteUpstreamCloseListeners))
    {
      action.invoke(info);
    }
  }
}
