package app.transport;

/**
 * What a Bayeux server advises a client to do after a reply.
 */
public enum AdviceType {
    NotSet,
    Retry
}
