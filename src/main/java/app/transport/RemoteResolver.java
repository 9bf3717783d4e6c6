/*
 * Sends message requests over a SocketConnection chosen by id. Each request is built into an
 * HttpRequest, sent either synchronously or with a callback, and the transfer result is parsed
 * into a MessageResponse. The no-argument constructor leaves both id and resolver unset.
 */
package app.transport;

import fm.lanvozo.IAction1;

public class RemoteResolver extends MessageTransferHandler
{
	public String id;
	public SocketConnection resolver;

	public RemoteResolver()
	{
	}

	public RemoteResolver(String id)
	{
		this.id = id;

		// The shared factory is created on first use, then reused by every later instance.
		if (ChannelUtils.formatRegistry == null)
		{
			ChannelUtils.formatRegistry = new SocketConnectionFactory();
		}

		SocketConnection channel = ChannelUtils.formatRegistry.invoke(id);
		// If the factory returns null for this id, a DefaultSocketConnection for the same id is
		// used instead.
		if (channel != null)
		{
			resolver = channel;
		}
		else
		{
			resolver = new DefaultSocketConnection(id);
		}
	}

	@Override
	public MessageResponse processRequest(final MessageRequest info)
	{
		HttpRequest request = buildMessage(info);

		TransferResult transfer = resolver.sendRequest(request);

		return parseTransfer(info, transfer);
	}

	@Override
	public void sendAsync(final MessageRequest info, final IAction1<MessageResponse> action)
	{
		HttpRequest request = buildMessage(info);
		// The response is parsed inside the transfer callback, and the caller's action receives
		// the parsed result rather than the raw transfer.
		resolver.sendRequestAsync(request, new IAction1()
		{
			@Override
			public void invoke(Object __transferObj)
			{
				TransferResult transfer = (TransferResult)__transferObj;
				MessageResponse state = parseTransfer(info, transfer);

				action.invoke(state);
			}
		});
	}

	@Override
	public void close()
	{
		// Any exception raised while closing is caught and ignored, so close() does not throw from
		// here.
		try
		{
			resolver.close();
		}
		catch (Exception e)
		{
		}
	}
}
