/*
 * Completes a pending request when a data channel reply arrives: clears the request's waiting
 * state, reads the reply text, parses it and resolves the promise with the request state.
 */
package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.Promise;

public class ResponseHandler implements IAction1 {
    public final Promise promise;
    public final RequestState target;

    public ResponseHandler(SessionHolder sessionHolder, RequestState state, Promise promise) {
        this.target = state;
        this.promise = promise;
    }

    @Override
    public void invoke(Object data) {
        ParsedMessage parsedMessage = null;
        DataChannelEvent dataChannelEvent = (DataChannelEvent) data;
        RequestState state = this.target;
        state.waiting = false;
        state.pendingRequest = null;
        String text = dataChannelEvent.key;
        byte[] bytes = dataChannelEvent.value;
        // Binary-only replies are Base64-encoded and serialized, and the result is written back to
        // the event's key; with neither, message stays null but the promise still resolves.
        if (text == null) {
            if (bytes != null) {
                text = IdGenerator2.serializeString(Base642.encode(bytes));
                dataChannelEvent.key = text;
            } else {
                text = null;
            }
        }
        if (text != null) {
            parsedMessage = ParsedMessage.parse(text);
        }
        state.message = parsedMessage;
        this.promise.resolve(state);
    }
}
