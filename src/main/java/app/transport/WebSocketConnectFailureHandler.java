/*
 * Failure callback for a WebSocketHandshaker connect attempt: under the socket's lock it clears
 * the connecting flag, then calls failConnect with the stored connectInfo, NoStatus and the
 * exception.
 */
package app.transport;

public class WebSocketConnectFailureHandler implements Callback
{
    public final WebSocketHandshaker socket;


    public WebSocketConnectFailureHandler(WebSocketHandshaker socket)
    {
        this.socket = socket;
    }

    @Override
    public void invoke(Object exceptionObject, Object abortedObject)
    {
        Exception ex = (Exception)exceptionObject;
        Boolean wasAborted = (Boolean)abortedObject;
        WebSocketHandshaker webSocket = this.socket;
        wasAborted.booleanValue();
        // Holding the lock keeps the flag reset and the failure report together with respect to
        // other code synchronized on the same lock.
        synchronized (webSocket.lock)
        {
            webSocket.connecting = false;
            webSocket.failConnect(webSocket.connectInfo, WebSocketStatus.NoStatus, ex);
        }
    }


    @Override
    public String getId()
    {
        return "fm.lanvozo.WebSocket.connectFailure";
    }
}
