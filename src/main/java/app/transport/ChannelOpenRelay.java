package app.transport;

import fm.lanvozo.Channel;
import fm.lanvozo.ConnectionInfo;
import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * Hands a remote connection that opened in the channel to each of the channel's open handlers (t).
 */
public class ChannelOpenRelay implements IAction1
{
  public final Channel channel;

  public ChannelOpenRelay(Channel instance)
  {
    channel = instance;
  }

  @Override
  public void invoke(Object connectionInfo)
  {
    ConnectionInfo info = (ConnectionInfo)connectionInfo;
    // Iterates over a copy of channel.t, so handlers may change it while running.
    for (IAction1 action : new ArrayList<IAction1>(channel.remoteUpstreamOpenListeners))
    {
      action.invoke(info);
    }
  }
}
