/*
 * An adapter that casts its three arguments to a Frame, an IceCandidate and a ReceiveContext, in
 * that order. It forwards them with its gatherer to IceGatherer.processReceivedData, and getId
 * returns a fixed string naming that target.
 */
package app.transport;

public class GatherDataAction implements ThreeArgAction {

    public final IceGatherer gatherer;

    public GatherDataAction(IceGatherer gatherer) {
        this.gatherer = gatherer;
    }

    @Override
    public void invoke(Object obj, Object obj2, Object obj3) {
        Frame buffer = (Frame) obj;
        IceCandidate candidate = (IceCandidate) obj2;
        ReceiveContext context = (ReceiveContext) obj3;
        IceGatherer.processReceivedData(gatherer, buffer, candidate, context);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.IceGatherer.processReceivedData";
    }
}
