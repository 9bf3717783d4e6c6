package app.transport;

/** What a gatherer's options mapper (IceGatherOptions.optionsMapper) answers; the connection sets no mapper. */
public class ConnectResult {
}
