/*
 * Identified runnable that calls handshakeSendSuccess on the WebSocketHandshaker captured at
 * construction; getId returns a fixed identifier string.
 */
package app.transport;

public class WebSocketHandshakeSendAction implements IdentifiedRunnable
{
    public final WebSocketHandshaker handshaker;

    public WebSocketHandshakeSendAction(WebSocketHandshaker handshaker)
    {
        this.handshaker = handshaker;
    }

    @Override
    public void invoke()
    {
        handshaker.handshakeSendSuccess();
    }

    @Override
    public String getId()
    {
        return "fm.lanvozo.WebSocket.handshakeSendSuccess";
    }
}
