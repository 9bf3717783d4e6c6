package app.transport;

/** The negotiation mode of a media stream. Its holders only declare it: it has no members yet. */
public class NegotiationMode {
}
