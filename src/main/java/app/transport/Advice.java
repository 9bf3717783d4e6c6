/*
 * Extends AdviceTerm with three more AdviceTerm fields, one each for WebSocket, long polling and
 * callback polling.
 */
package app.transport;

public class Advice extends AdviceTerm
{
  public AdviceTerm webSocket;
  public AdviceTerm longPolling;
  public AdviceTerm callbackPolling;
}
