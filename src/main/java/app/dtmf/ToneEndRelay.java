/*
 * Forwards a tone to every handler in the shared SendEndHandlers end list.
 */
package app.dtmf;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

public class ToneEndRelay implements IAction1
{

	public final SendEndHandlers handlers;

	public ToneEndRelay(SendEndHandlers handlers)
	{
		this.handlers = handlers;
	}

	@Override
	public void invoke(Object p) {

		DtmfTone dtmfTone = (DtmfTone) p;

		// Iterating a copy means handlers added or removed during dispatch do not change this
		// pass.
		ArrayList<IAction1> endHandlers = new ArrayList<IAction1>(this.handlers.endHandlers);
		for (IAction1 handler : endHandlers) {
			handler.invoke(dtmfTone);
		}
	}
}
