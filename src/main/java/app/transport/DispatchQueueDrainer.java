package app.transport;

import fm.lanvozo.IAction0;

import java.util.ArrayList;
import java.util.Objects;

public class DispatchQueueDrainer implements IAction0
{
    public final DispatchQueue queue;

    public DispatchQueueDrainer(DispatchQueue queue)
    {
        this.queue = queue;
    }

    @Override
    public void invoke()
    {
        while (true)
        {
            DispatchQueue queue = this.queue;
            Objects.requireNonNull(queue.gate);

            try
            {
                java.util.List<java.lang.Object> changeMessages = null;

                synchronized (queue.lock)
                {
                    if (queue.pending.size() > 0)
                    {
                        // The whole pending list is swapped out under the lock. Producers can keep
                        // enqueueing while the batch is dispatched outside the lock.
                        changeMessages = queue.pending;
                        queue.pending = new ArrayList<java.lang.Object>();
                    }
                    else
                    {
                        // running is cleared under the same lock that found the list empty, so an
                        // item enqueued later sees the queue as not running.
                        queue.running = false;
                        break;
                    }
                }

                // Now that we have the queue items, process them.
                for (java.lang.Object message : changeMessages)
                {
                    queue.dispatch(message);
                }

                continue;
            }
            catch (Exception e)
            {
                // An exception abandons the rest of the current batch, but the loop goes on to the
                // next batch.
                DispatchQueue.log.s("Unexpected exception encountered while reading dispatch queue channel.", e);

                continue;
            }
            finally
            {
                Objects.requireNonNull(queue.gate);
            }
        }

        synchronized (queue.lock)
        {
            // Waiters are notified only when none are counted.
            if (queue.waiters == 0)
            {
                queue.lock.notifyAll();
            }
        }
    }
}
