package app.transport;

/** A connection's ICE settings handed to its gatherers' options; no setting is read from it yet. */
public class IceOptions {
}
