/*
 * On each timer event, sends a keep-alive on every active candidate pair of the bound dispatcher,
 * and does nothing while the dispatcher is not active.
 */
package app.transport;

/**
 * Dispatches keep alive messages on the timer.
 */
public class KeepAliveDispatcher implements ActionCallback
{
	public final Dispatcher2 dispatcher;

	public KeepAliveDispatcher(Dispatcher2 dispatcher)
	{
		this.dispatcher = dispatcher;
	}

	@Override
	public void invoke(Object arg)
	{
		TrackedEvent event = (TrackedEvent) arg;
		Dispatcher2 dispatcher = this.dispatcher;

		synchronized (dispatcher.lock)
		{
			if (dispatcher.active)
			{
				// The dispatcher lock is held through the active check and every send, so code
				// that also takes this lock sees the pair set unchanged during the loop.
				CandidatePair[] pairs = (CandidatePair[]) dispatcher.activePairs.items.toArray();

				for (CandidatePair pair : pairs)
				{
					pair.sendKeepAlive();
				}
			}
		}
	}

	@Override
	public String getId()
	{
		return "fm.lanvozo.IceTransport.dispatchActiveKeepAlive";
	}
}
