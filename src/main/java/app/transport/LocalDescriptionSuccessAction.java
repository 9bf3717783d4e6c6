package app.transport;

import fm.lanvozo.IAction1;

/**
 * Once the offer is the local description, sends it to the server.
 */
public class LocalDescriptionSuccessAction implements IAction1 {
    public final LongPollTransport transport;

    public LocalDescriptionSuccessAction(LongPollTransport transport) {
        this.transport = transport;
    }

    @Override
    public void invoke(Object description) {
        transport.sendOffer((Response2) description);
    }
}
