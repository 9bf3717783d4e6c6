/*
 * A callback under a fixed id that hands an HttpRequestCreatedEvent to the client's fireEvent. It
 * passes along the client's httpRequestHandler and the event name "OnHttpRequestCreated".
 */
package app.transport;

public class HttpRequestCreatedHandler implements ActionCallback
{
	public final SignallingClientImpl client;

	public HttpRequestCreatedHandler(SignallingClientImpl client)
	{
		this.client = client;
	}

	@Override
	public void invoke(Object value)
	{
		// The value must be an HttpRequestCreatedEvent, or the cast throws.
		HttpRequestCreatedEvent args = (HttpRequestCreatedEvent) value;
		SignallingClientImpl core = this.client;
		// The client itself dispatches through fireEvent, using its own handler field and the name
		// string.
		core.fireEvent(core.httpRequestHandler, args, "OnHttpRequestCreated");
	}

	@Override
	public String getId()
	{
		return "fm.lanvozo.SignallingClientBase.internalOnHttpRequestCreated";
	}
}
