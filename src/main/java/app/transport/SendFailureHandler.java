package app.transport;

import fm.lanvozo.IAction1;

/**
 * Handles a failed message send. It resets the sender's sending state, logs the exception, rejects
 * the message's promise, and then removes the message from the sender.
 */
public class SendFailureHandler implements IAction1 {

    public final MessageSender sender;
    public final PendingMessage message;

    public SendFailureHandler(MessageSender sender, PendingMessage message) {
        this.sender = sender;
        this.message = message;
    }

    @Override
    public void invoke(Object item) {

        Exception exception = (Exception) item;

        sender.resetSending();

        MessageSender.log.error("An unrecoverable exception was encountered while sending a message. Will abandon message.", exception);

        this.message.promise.reject(exception);

        sender.removeMessage(message, false);
    }
}
