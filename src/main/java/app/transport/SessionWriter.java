package app.transport;

import fm.lanvozo.IAction2;

import java.util.Map;

/**
 * Writes an offer or answer's properties as JSON value text, under the names Response2.parse reads
 * back: the SDP text, the tie-breaker and whether it is an offer.
 */
public final class SessionWriter implements IAction2<Response2, Map<String, String>> {
    @Override
    public void invoke(Response2 message, Map<String, String> properties) {
        if (message.sdpMessage != null) {
            properties.put("sdpMessage", IdGenerator2.serializeString(message.sdpMessage.toString()));
        }
        if (message.tieBreaker != null) {
            properties.put("tieBreaker", IdGenerator2.serializeString(message.tieBreaker));
        }
        properties.put("isOffer", IdGenerator2.serializeBoolean(new BinaryData(message.isOffer())));
    }
}
