/*
 * Casts each value to Frame and forwards it to every handler on the ChannelStateChange source.
 */
package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

public class TaskEventRelay implements IAction1
{
	public final ChannelStateChange source;
	public TaskEventRelay(ChannelStateChange source) {
		this.source = source;
	}
	@Override
	public void invoke(Object value) {
        Frame args = (Frame)value;
		// Looping over a copy means handlers added or removed during dispatch take effect only on
		// the next call.
		for (IAction1 handler : new ArrayList<IAction1>(source.handlers))
			handler.invoke(args);
	}
}
