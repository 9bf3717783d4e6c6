/*
 * Forwards a tone to every handler in the shared StartStopHandlers start list.
 */
package app.dtmf;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

public class ToneStartRelay implements IAction1 {

	public final StartStopHandlers handlers;
	
	public ToneStartRelay(StartStopHandlers handlers)
	{
		this.handlers = handlers;
	}
	
	@Override
	public void invoke(Object p) {

		DtmfTone dtmfTone = (DtmfTone) p;
		
		// Iterating a copy means handlers added or removed during dispatch do not change this
		// pass.
		ArrayList<IAction1> startHandlers = new ArrayList<IAction1>(handlers.startHandlers);
		for (IAction1 handler : startHandlers) {
			handler.invoke(dtmfTone);
		}
	}

}
