package app.transport;

import fm.lanvozo.IAction1;

public class SynchronousHttpConnector extends MessageTransferHandler
{
	public HttpClient httpClient = HttpClientFactory.create();

	@Override
	public RequestState processRequest(HttpRequestInfo requestData)
	{
		HttpRequest request = this.buildMessage(requestData);
		TransferResult result = this.httpClient.execute(request);
		// After the first call, up to retryLimit further attempts are made, each logged under a
		// new id.
		int attempt = 0;
		String id = null;
		while (result.error != null && attempt < request.retryLimit)
		{
			attempt++;
			id = Uuid.generate().toString().replace("-", "");
			String mess = Strings.format("Synchronous HTTP request failed, but retrying... (attempt #{0}).", Integer.valueOf(attempt).toString());
			HttpClient.log.logWithId(id, mess, result.error);
			result = this.httpClient.execute(request);
		}
		// id is set only if at least one retry ran. With retryLimit 0, a failure is returned
		// without being logged here.
		if (result.error != null && id != null)
		{
			// bytesRead is reused to carry the number of retries made.
			result.bytesRead = attempt;
			HttpClient.log.logWithId(id, "Synchronous HTTP request failed, and retries exhausted.", result.error);
		}
		return this.parseTransfer(result);
	}

	@Override
	public void sendAsync(HttpRequestInfo requestData, IAction1<RequestState> callback)
	{
		HttpRequest request = this.buildMessage(requestData);
		this.httpClient.send(request, new IAction1() {

			@Override
			public void invoke(Object id)
			{
				TransferResult result1 = (TransferResult)id;
				RequestState state = SynchronousHttpConnector.this.parseTransfer(result1);
				callback.invoke(state);
			}

		}, 0, null);
	}

	@Override
	public void close()
	{
		// Errors from shutdown are dropped, so close never throws.
		try
		{
			this.httpClient.shutdown();
		}
		catch (Exception ex)
		{

		}
	}
}
