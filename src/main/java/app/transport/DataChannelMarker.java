/*
 * Declares an empty generic marker interface, typed by a data channel type, with no members.
 */
package app.transport;

public interface DataChannelMarker<TDataChannel> {
}
