package app.transport;

/**
 * Base of the entries of an RTCP packet; it holds nothing of its own.
 */
public abstract class RtcpEntry {
}
