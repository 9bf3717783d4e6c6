/*
 * When invoked, marks the sender ready first and then has it send its connect request.
 */
package app.transport;

import fm.lanvozo.IAction1;

public class SetReadyAction implements IAction1
{
	public final Sender sender;

	public SetReadyAction(Sender sender)
	{
		this.sender = sender;
	}

	@Override
	public void invoke(Object arg)
	{
		NullSession session = (NullSession) arg;
		sender.ready = true;
		sender.sendConnectRequest();
	}
}
