package app.transport;

import fm.lanvozo.IAction1;

/**
 * Logs a local candidate that could not be sent; the connection goes on with its other candidates.
 */
public class CandidateSendFailureAction implements IAction1 {
    public final LongPollTransport transport;

    public CandidateSendFailureAction(LongPollTransport transport) {
        this.transport = transport;
    }

    @Override
    public void invoke(Object ex) {
        LongPollTransport.log.error(transport.peerConnection.id, "Could not send candidate.", (Exception) ex);
    }
}
