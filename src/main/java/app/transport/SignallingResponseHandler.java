/*
 * Callback that forwards an HTTP response event to its client, firing the client's
 * httpResponseHandler under the name OnHttpResponseReceived.
 */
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
		// state must be a HttpResponseReceivedEvent, or this throws ClassCastException.
		HttpResponseReceivedEvent holder = (HttpResponseReceivedEvent)state;
		this.client.fireEvent(this.client.httpResponseHandler, holder, "OnHttpResponseReceived");
	}

	@Override
	public String getId()
	{
		// Fixed identifier string returned for this callback.
		return "fm.lanvozo.SignallingClientBase.internalOnHttpResponseReceived";
	}
}
