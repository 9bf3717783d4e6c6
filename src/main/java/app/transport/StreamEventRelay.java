/*
 * Casts each value to TrackState and forwards it to every handler registered on the source.
 */
package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

public class StreamEventRelay implements IAction1 
{
	public final EventSource source;
	public StreamEventRelay(EventSource source) 
	{
		this.source = source;
	}

	@Override
	public void invoke(Object value) 
	{
		TrackState args = (TrackState) value;
		// Looping over a copy lets handlers change the list during dispatch.
		for (IAction1 handler : new ArrayList<IAction1>(source.handlers))
		{
			handler.invoke(args);
		}
	}

}
