/*
 * Sends message requests over an HttpClient, blocking and retrying on error for processRequest,
 * and in a single attempt for sendAsync.
 */
package app.transport;

import fm.lanvozo.IAction1;

public class SynchronousHttpConnector extends MessageTransferHandler
{
	public HttpClient httpClient = AsciiDecoder.getTransport();

	@Override
	public MessageResponse processRequest(MessageRequest requestData)
	{
		HttpRequest request = this.buildMessage(requestData);
		TransferResult result = this.httpClient.execute(request);
		int attempt = 0;
		String id = null;
		// Makes up to retryLimit extra attempts after the first: with retryLimit 2 and every
		// attempt failing, execute runs 3 times and retries ends as 2.
		while (result.error != null && attempt < request.retryLimit)
		{
			attempt++;
			id = Uuid.generate().toString().replace("-", "");
			String mess = Strings.format("Synchronous HTTP request failed, but retrying... (attempt #{0}).", Integer.valueOf(attempt).toString());
			HttpClient.log.error(id, mess, result.error);
			result = this.httpClient.execute(request);
		}
		// The final failure is logged only when at least one retry ran, since id is set only
		// inside the loop.
		if (result.error != null && id != null)
		{
			result.retries = attempt;
			HttpClient.log.error(id, "Synchronous HTTP request failed, and retries exhausted.", result.error);
		}
		return this.parseTransfer(requestData, result);
	}

	@Override
	public void sendAsync(MessageRequest requestData, IAction1<MessageResponse> callback)
	{
		HttpRequest request = this.buildMessage(requestData);
		// No retries on this path; the single result is parsed and handed to the callback.
		this.httpClient.executeAsync(request, new IAction1() {

			@Override
			public void invoke(Object id)
			{
				TransferResult result1 = (TransferResult)id;
				MessageResponse state = SynchronousHttpConnector.this.parseTransfer(requestData, result1);
				callback.invoke(state);
			}

		});
	}

	@Override
	public void close()
	{
		try
		{
			// Any exception from closing the client is swallowed.
			this.httpClient.close();
		}
		catch (Exception ex)
		{

		}
	}
}
