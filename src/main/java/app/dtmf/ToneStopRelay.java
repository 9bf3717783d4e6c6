/*
 * Forwards a tone to every handler in the shared StartStopHandlers stop list.
 */
package app.dtmf;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

public class ToneStopRelay implements IAction1 {

	public final StartStopHandlers handlers;

	public ToneStopRelay(StartStopHandlers handlers)
	{
		this.handlers = handlers;
	}

	@Override
	public void invoke(Object p) {
		DtmfTone dtmfTone = (DtmfTone) p;

		// Iterating a copy means handlers added or removed during dispatch do not change this
		// pass.
		ArrayList<IAction1> stopHandlers = new ArrayList<IAction1>(handlers.stopHandlers);
		for (IAction1 handler : stopHandlers) {
			handler.invoke(dtmfTone);
		}
	}

}
