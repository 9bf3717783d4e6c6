package app.transport;

public class HttpRequestCreatedHandler implements ActionCallback
{
	public final HttpSignallingClient client;

	public HttpRequestCreatedHandler(HttpSignallingClient client)
	{
		this.client = client;
	}

	@Override
	public void invoke(Object value)
	{
		// The value must be an HttpRequestEvent, or the cast throws.
		HttpRequestEvent args = (HttpRequestEvent) value;
		SignallingClientCore core = this.client;
		// The name string labels the event being raised.
		core.raiseEvent(core.onHttpRequestCreated, args, "OnHttpRequestCreated");
	}

	@Override
	public String getId()
	{
		return "fm.lanvozo.SignallingClientBase.internalOnHttpRequestCreated";
	}
}
