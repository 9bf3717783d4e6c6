/*
 * Forwards a tone to every handler in the shared SendEndHandlers send list.
 */
package app.dtmf;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

public class ToneSendRelay implements IAction1
{

	public final SendEndHandlers handlers;

	public ToneSendRelay(SendEndHandlers handlers)
	{
		this.handlers = handlers;
	}

	@Override
	public void invoke(Object p) {

		DtmfTone dtmfTone = (DtmfTone) p;

		// Iterating a copy means handlers added or removed during dispatch do not change this
		// pass.
		ArrayList<IAction1> sendHandlers = new ArrayList<IAction1>(handlers.sendHandlers);
		for (IAction1 handler : sendHandlers) {
			handler.invoke(dtmfTone);
		}
	}
}
