package app.transport;

/**
 * What a Bayeux server advises for a transport: how to reconnect, the interval to wait and the
 * hosts to use.
 */
public class AdviceTerm extends Message2 {
  public String[] hosts;
  public IntStat interval = new IntStat();
  public AdviceType reconnect = AdviceType.NotSet;
}
