package app.transport;

import fm.lanvozo.ILog;

import java.util.ArrayList;

/**
 * A queue of sends. The head of queue is the send in flight; sends that failed in a way that
 * may be retried wait in retries, at their index, to be sent again after reconnection.
 */
public class SendQueue {
    public static ILog log = new Logger(SendQueue.class.getName());

    public final Object lock = new Object();
    public final ArrayList<PendingSend> queue = new ArrayList<PendingSend>();
    public final ArrayList<PendingSend> retries = new ArrayList<PendingSend>();
    public boolean sending;

    /** Removes and returns the head of the queue, or null when it is empty. */
    public PendingSend dequeue() {
        synchronized (lock) {
            return queue.isEmpty() ? null : queue.remove(0);
        }
    }

    /** Ends the send in flight; the next one may start. */
    public void finish(PendingSend send, boolean retry) {
        synchronized (lock) {
            sending = false;
        }
    }
}
