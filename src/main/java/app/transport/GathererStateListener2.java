/*
 * Forwards an ICE gatherer state change to Connection2's static handler, pairing the gatherer
 * received with the connection bound at construction.
 */
package app.transport;

public class GathererStateListener2 implements ActionCallback
{
	public final Connection2 connection;

	public GathererStateListener2(Connection2 connection)
	{
		this.connection = connection;
	}

	@Override
	public void invoke(Object data)
	{
		IceGatherer gatherer = (IceGatherer) data;
		Connection2.onGathererStateChanged(connection, gatherer);
	}

	@Override
	public String getId()
	{
		return "fm.lanvozo.Connection.processGathererStateChange";
	}
}
