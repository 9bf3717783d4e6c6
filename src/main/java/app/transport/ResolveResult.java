package app.transport;

/** What a gatherer's candidate mapper (IceGatherOptions.candidateMapper) answers for a candidate; the connection sets no mapper. */
public class ResolveResult {
}
