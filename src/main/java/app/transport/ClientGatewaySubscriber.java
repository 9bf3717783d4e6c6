/*
 * Handles a server subscribe request by setting its onReceive to a ClientMessageHandler bound to
 * the stored client, so messages arriving on that subscription go to that client.
 */
package app.transport;

import fm.lanvozo.Client;

/**
 * Subscribes to request messages from the Gateway Client
 */
public class ClientGatewaySubscriber implements ActionCallback
{
	public final Client client;

	public ClientGatewaySubscriber(Client client)
	{
		this.client = client;
	}

	@Override
	public void invoke(Object arg)
	{
		ServerSubscribeRequest e = (ServerSubscribeRequest) arg;

		e.onReceive = new ClientMessageHandler(client);
	}

	@Override
	public String getId()
	{
		return "fm.lanvozo.Client._gatewayClient_OnServerSubscribe";
	}
}
