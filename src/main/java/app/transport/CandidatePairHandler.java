/*
 * Callback that passes a candidate pair whose state changed to the transport given at
 * construction; getId returns one fixed string naming that target.
 */
package app.transport;

public class CandidatePairHandler implements ActionCallback {
  public final Dispatcher2 transport;

  public CandidatePairHandler(Dispatcher2 transport) {
    this.transport = transport;
  }

  @Override
  public void invoke(Object object) {
    // The cast throws if the object is not a candidate pair.
    app.transport.CandidatePair pair = (app.transport.CandidatePair) object;
    transport.processCandidatePairStateChange(pair);
  }
  
  @Override
  public String getId() {
    return Id;
  }

  private static final String Id = "fm.lanvozo.IceTransport.processCandidatePairStateChange";
}
