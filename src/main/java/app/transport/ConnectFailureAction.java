/*
 * Handles a failed attempt to open a Sender's WebSocket stream: nothing happens once the sender is
 * disconnecting or disconnected. Otherwise a sender that succeeded before logs a warning and tries
 * Sender.tryReconnect, falling back to Sender.handleStreamFailure when that returns false, while
 * one with no earlier success logs an error and goes straight to handleStreamFailure.
 */
package app.transport;

import fm.lanvozo.IAction1;

public class ConnectFailureAction implements IAction1 {
    public final Sender transport;

    public ConnectFailureAction(Sender transport) {
        this.transport = transport;
    }

    @Override
    public void invoke(Object value) {
        ErrorInfo failure = (ErrorInfo) value;
        if (!Booleans.areEqual(this.transport.state, ConnectionState.Disconnecting) && !Booleans.areEqual(this.transport.state, ConnectionState.Disconnected)) {
            if (this.transport.previouslySucceeded) {
                Sender.logger.warn("Could not open WebSocket stream, but trying again due to previous success.", failure.error);
                if (!Sender.tryReconnect(this.transport)) {
                    Sender.handleStreamFailure(this.transport);
                }
            } else {
                Sender.logger.error("Could not open WebSocket stream.", failure.error);
                Sender.handleStreamFailure(this.transport);
            }
        }

    }
}
