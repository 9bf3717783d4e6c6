package app.transport;

import fm.lanvozo.IAction2;

import java.util.ArrayList;

/**
 * Dispatches from ConnectionBase to a list of listeners.
 */
public class ListenerDispatcher3 implements IAction2<ConnectionBase, IceMediaEntry>
{
	public final ConnectionBase connection;

	public ListenerDispatcher3(ConnectionBase connection)
	{
		this.connection = connection;
	}

	@Override
	public void invoke(ConnectionBase sender, IceMediaEntry candidate)
	{
		// Iterates a copy, so listeners can be added or removed during dispatch without
		// ConcurrentModificationException. The list is read from the stored connection, not from
		// sender.
		for (IAction2<ConnectionBase, IceMediaEntry> listener : new ArrayList<IAction2<ConnectionBase, IceMediaEntry>>(connection.remoteCandidateListeners))
		{
			listener.invoke(sender, candidate);
		}
	}
}
