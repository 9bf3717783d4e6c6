/*
 * Callback that passes each ICE gatherer state change to Connection2.onGathererStateChanged for
 * the connection it was built with; getId returns a fixed name for it.
 */
package app.transport;

public class GathererStateListener implements ActionCallback
{
  public GathererStateListener(Connection2 connection)
  {
    this.connection = connection;
  }

  @Override
  public void invoke(Object arg)
  {
    Connection2.onGathererStateChanged(connection, (IceGatherer)arg);
  }

  @Override
  public String getId()
  {
    return "fm.lanvozo.Connection.processGathererStateChange";
  }

  public final Connection2 connection;
}
