package app.transport;

import fm.lanvozo.IAction1;

/**
 * Tells the client that the server subscribed it to channels; the handler sets onReceive to get the messages
 * that come on them.
 */
public class ServerSubscribeRequest extends AbstractConnector {
    public IAction1<LabelledPayload> onReceive;
}
