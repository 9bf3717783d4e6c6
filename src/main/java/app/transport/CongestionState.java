/*
 * Tracks bytes in flight against two limits kept on the shared TransportSession. The first is
 * expiry, taken from each new SACK's receiver window. The second is createdTime, which onAck grows
 * in steps of 1050 and halves on leaving recovery. canSend reads both limits, and onAck updates
 * them.
 */
package app.transport;

public class CongestionState {
    public long bytesInFlight;
    public SackChunk lastChunk;
    public TransportSession state;
    public boolean inRecovery;
    public boolean fastRetransmit;
    public long pendingTsn;

    public CongestionState(TransportSession state) {
        this.state = state;
        this.pendingTsn = -1l;
    }

    /**
     * True only while bytes in flight stay below both the last receiver window and createdTime.
     */
    public boolean canSend() {
        return bytesInFlight < this.state.expiry && bytesInFlight < this.state.createdTime;
    }

    public void onAck(SackChunk sackChunk, long bytesAcked) {
        // A null SACK, or one equal to the last processed one, is ignored, so repeated delivery
        // changes nothing.
        if (sackChunk == null || Booleans.areEqual(lastChunk, sackChunk)) {
            return;
        }

        this.state.expiry = sackChunk.receiverWindow;
        bytesInFlight -= bytesAcked;

        // pendingTsn is cleared once compareTsn of the SACK's TSN against it returns anything
        // other than 2.
        if (pendingTsn != -1 && DataChunk.compareTsn(sackChunk.tsn, pendingTsn) != 2) {
            pendingTsn = -1l;
        }

        // Leaving recovery sets lastActivity and createdTime to half of createdTime, with a floor
        // of 4200 (1050 * 4), and resets startTime. For example, 10000 becomes 5000 and 6000
        // becomes 4200.
        if (inRecovery) {
            inRecovery = false;
            this.state.lastActivity = Math.max(this.state.createdTime / 2, (long) 1050 * 4);
            this.state.createdTime = this.state.lastActivity;
            this.state.startTime = 0;
        } else {
            CongestionPhase phase = CongestionPhase.SlowStart;
            if (this.state.createdTime > this.state.lastActivity) {
                phase = CongestionPhase.CongestionAvoidance;
            }

            if (Booleans.areEqual(phase, CongestionPhase.SlowStart)) {
                if (fastRetransmit) {
                    if ((lastChunk == null || sackChunk.tsn > lastChunk.tsn) && pendingTsn == -1) {
                        this.state.createdTime += 1050;
                    }
                }
            } else if (Booleans.areEqual(this.state.createdTime > this.state.lastActivity ? CongestionPhase.CongestionAvoidance : CongestionPhase.SlowStart, CongestionPhase.CongestionAvoidance)) {
                // Acked bytes accumulate in startTime until they reach createdTime, which then
                // grows by 1050. For example, 7500 + 1000 against 8000 leaves 500 and 9050.
                if (pendingTsn == -1) {
                    this.state.startTime += bytesAcked;
                    long threshold = this.state.createdTime;
                    if (this.state.startTime >= threshold) {
                        this.state.startTime -= threshold;
                        this.state.createdTime += 1050;
                    }
                }
            }
        }

        if (bytesInFlight < this.state.createdTime) {
            fastRetransmit = false;
        }

        this.lastChunk = sackChunk;
    }
}
