package app.transport;

import fm.lanvozo.IAction1;

/**
 * Completes an asynchronous transfer as a synchronous one is: tells the request's response handler, then hands
 * the reply on.
 */
public class CompletionWrapper implements IAction1<MessageResponse> {
    public final MessageTransferHandler transport;
    public final IAction1<MessageResponse> callback;

    public CompletionWrapper(MessageTransferHandler transport, IAction1<MessageResponse> callback) {
        this.transport = transport;
        this.callback = callback;
    }

    @Override
    public void invoke(MessageResponse response) {
        MessageTransferHandler.invokeCallbackIfNeeded(response);
        callback.invoke(response);
    }
}
