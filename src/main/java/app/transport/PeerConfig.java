/*
 * Settings holder: opaque state, connect and request timeouts defaulting to 15000 and 40000,
 * optional headers, and six event callbacks that stay null until assigned.
 */
package app.transport;

import fm.lanvozo.IAction1;

import java.util.HashMap;

public class PeerConfig extends LayoutBase {
    public Object state;
    public int connectTimeout = 15000;
    public int requestTimeout = 40000;
    public HashMap<String, String> headers;

    public IAction1<ValueHolder2> onClose;
    public IAction1<ValueHolder> onError;
    public IAction1<ErrorInfo> onOpen;
    public IAction1<BinaryContent> onMessage;
    public IAction1<NullSession> onStatus;
    public IAction1<StateEvent> onData;
}
