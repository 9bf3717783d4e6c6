/*
 * Completion callback for a queued send, choosing its path by the recoverable flag of the
 * completed send. A recoverable failure is moved from the queue head into the retry list for up to
 * 50 attempts and is abandoned after that. A send without the flag is dequeued and its promise
 * resolved with its result.
 */
package app.transport;

import fm.lanvozo.IAction1;

public class SendFailureHandler2 implements IAction1<PendingSend> {

    public final PendingSend _message;
    public final SendQueue _owner;

    public SendFailureHandler2(SendQueue owner, PendingSend message) {
        _owner = owner;
        _message = message;
    }

    @Override
    public void invoke(PendingSend s) {
        if (s.recoverable) {
            // Attempt 50 is still retried; attempt 51 is abandoned.
            if (_message.attempts <= 50) {
                SendQueue owner = _owner;
                synchronized (owner.lock) {
                    // The head removal, the log entry and the insertion into retries at s.index
                    // all happen under one hold of the queue lock.
                    owner.queue.remove(0);
                    SendQueue.log.error("A recoverable exception was encountered while sending a message. Will attempt to resend after reconnection.", s.failure);
                    owner.retries.add(s.index, s);
                }
                this._owner.finish(s, true);
                return;
            }

            SendQueue owner = _owner;
            Exception failure = _message.failure;
            owner.dequeue();
            SendQueue.log.error("An unrecoverable exception was encountered while sending a message. Will abandon message.", failure);
            // The abandon path rejects with the stored message's failure and finishes with false,
            // unlike the retry path's true.
            _message.promise.reject(failure);
            owner.finish(_message, false);

        } else {
            SendQueue owner = _owner;
            owner.dequeue();
            s.promise.resolve(s.result);
            this._owner.finish(s, false);
        }
    }
}
