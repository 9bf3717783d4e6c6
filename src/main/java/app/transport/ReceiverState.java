package app.transport;

/** The state of an RTP receiver. Its holders only declare it: it has no members yet. */
public class ReceiverState {
}
