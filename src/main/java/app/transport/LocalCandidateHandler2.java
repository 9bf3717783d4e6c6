/*
 * Callback with a fixed id that takes a new local candidate from an ICE gatherer and hands it,
 * with the gatherer, to the stored connection's static sendCandidates.
 */
package app.transport;

public class LocalCandidateHandler2 implements Callback {
    public final Connection2 connection;

    public LocalCandidateHandler2(Connection2 self) {
        this.connection = self;
    }

    @Override
    public String getId() {
        return "fm.lanvozo.Connection.processNewLocalCandidate";
    }

    @Override
    public void invoke(Object source, Object event) {
        IceGatherer gatherer = (IceGatherer) source;
        IceCandidate candidate = (IceCandidate) event;
        Connection2.sendCandidates(connection, gatherer, candidate);
    }
}
