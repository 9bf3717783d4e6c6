package app.transport;

/** The options of an ICE transport: which candidates it pairs, the keep-alive interval and the check timeout (ms). */
public class IceTransportOptions {
    public CandidateMode candidateMode;
    public int keepAliveInterval;
    public int timeout;

    public IceTransportOptions(CandidateMode candidateMode, int keepAliveInterval, int timeout) {
        this.candidateMode = candidateMode;
        this.keepAliveInterval = keepAliveInterval;
        this.timeout = timeout;
    }
}
