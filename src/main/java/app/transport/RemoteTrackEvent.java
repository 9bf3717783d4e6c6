package app.transport;

/**
 * What a data channel's open handler (SendRequest.onOpen) is given.
 */
public class RemoteTrackEvent {
}
