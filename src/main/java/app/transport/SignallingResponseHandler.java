package app.transport;

public class SignallingResponseHandler implements ActionCallback
{
	public final Connection client;

	public SignallingResponseHandler(Connection client)
	{
		this.client = client;
	}

	@Override
	public void invoke(Object state)
	{
		// state must be a ValueHolder2, or this throws ClassCastException.
		ValueHolder2 holder = (ValueHolder2)state;
		this.client.dispatch(this.client.state, holder, "OnHttpResponseReceived");
	}

	@Override
	public String getId()
	{
		// The same fixed id is returned for every instance.
		return "fm.lanvozo.SignallingClientBase.internalOnHttpResponseReceived";
	}
}
