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
	public void invoke(ConnectionBase obj2, IceMediaEntry obj3)
	{
		// Iterates a copy, so listeners can be added or removed during dispatch without
		// ConcurrentModificationException. The list is read from the stored connection, not from
		// obj2.
		for (IAction2<ConnectionBase, IceMediaEntry> listener : new ArrayList<IAction2<ConnectionBase, IceMediaEntry>>(connection.remoteCandidateListeners))
		{
			listener.invoke(obj2, obj3);
		}
	}
}
