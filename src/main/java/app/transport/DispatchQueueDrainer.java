/*
 * Drains a WorkerDispatchQueue in batches. Under the queue lock it takes the whole item list and
 * swaps in a new one, then processes that batch outside the lock, repeating until the list is
 * empty. At that point it clears scheduled and leaves the loop. Afterwards it wakes threads
 * waiting on the lock if pending is zero.
 */
package app.transport;

import fm.lanvozo.IAction0;

import java.util.ArrayList;
import java.util.Objects;

public class DispatchQueueDrainer<T> implements IAction0
{
    public final WorkerDispatchQueue<T> queue;

    public DispatchQueueDrainer(WorkerDispatchQueue<T> queue)
    {
        this.queue = queue;
    }

    @Override
    public void invoke()
    {
        while (true)
        {
            WorkerDispatchQueue<T> queue = this.queue;
            Objects.requireNonNull(queue.readGuard);

            try
            {
                java.util.List<T> changeMessages = null;

                synchronized (queue.lock)
                {
                    if (queue.items.size() > 0)
                    {
                        // Taking the list and swapping in a new one lets producers keep adding
                        // items while this batch runs without the lock.
                        changeMessages = queue.items;
                        queue.items = new ArrayList<T>();
                    }
                    else
                    {
                        queue.scheduled = false;
                        break;
                    }
                }

                // Now that we have the queue items, process them.
                for (T message : changeMessages)
                {
                    queue.processItem(message);
                }

                continue;
            }
            catch (Exception e)
            {
                // When an item throws, the rest of that batch is not processed, because the loop
                // goes on with the next swap.
                WorkerDispatchQueue.log.error("Unexpected exception encountered while reading dispatch queue channel.", e);

                continue;
            }
            finally
            {
                Objects.requireNonNull(queue.readGuard);
            }
        }

        synchronized (queue.lock)
        {
            if (queue.pending == 0)
            {
                queue.lock.notifyAll();
            }
        }
    }
}
