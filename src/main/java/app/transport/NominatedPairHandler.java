/*
 * Adapts a Dispatcher2 to InvokeHandler: invoke calls processNominatedPair, and getId returns a
 * fixed string naming that target.
 */
package app.transport;

public class NominatedPairHandler implements InvokeHandler {

    public final Dispatcher2 transport;

    public NominatedPairHandler(Dispatcher2 transport) {
        this.transport = transport;
    }

    @Override
    public void invoke() {
        this.transport.processNominatedPair();
    }

    @Override
    public String getId() {
        return "fm.lanvozo.IceTransport.processNominatedPair";
    }

}
