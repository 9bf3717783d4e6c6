package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.IDispatchQueue;
import fm.lanvozo.ILog;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Items are handed to a drainer posted on the thread pool; the scheduled flag keeps a second
 * drainer from being posted.
 */
public class WorkerDispatchQueue<T> implements IDispatchQueue<T> {
    public SchedulerLock lock = new SchedulerLock();
    public SyncToken readGuard = new SyncToken();
    public SyncToken writeGuard = new SyncToken();
    public ArrayList<T> items;
    public IAction1<T> handler;
    public boolean destroyed;
    public boolean scheduled;
    public long pending;
    public static ILog log;

    static {
        ILog defaultLog = LogManager.defaultLog;
        log = new Logger(WorkerDispatchQueue.class.getName());
    }

    public WorkerDispatchQueue() {
        items = new ArrayList<>();
    }

    public WorkerDispatchQueue(IAction1<T> handler) {
        this();
        this.handler = handler;
    }

    /**
     * Enqueues a new item into the dispatch queue.
     * @param item The item to enqueue into the dispatch queue.
     */
    @Override
    public void enqueue(T item) {
        boolean shouldSchedule = false;
        boolean written = false;

        synchronized (lock) {
            if (!destroyed) {
                items.add(item);
                pending++;

                // scheduled stays set here, so later enqueues join the existing drainer instead of
                // posting another.
                if (!scheduled) {
                    scheduled = true;
                    shouldSchedule = true;
                }

                written = true;
            }
        }

        // Posting happens after the lock is released, so the pool call never runs while holding
        // it.
        if (shouldSchedule) {
            ThreadPoster.runOnPool(new DispatchQueueDrainer<>(this));
        }

        // Items offered after destroy are dropped and only logged.
        if (!written) {
            log.info("Could not write item to dispatch queue.");
        }
    }

    /**
     * Processes a new item from the dispatch queue.
     * @param item The item to process.
     */
    public final void processItem(T item) {
        Objects.requireNonNull(readGuard);
        try {
            synchronized (lock) {
                // pending drops before the handler runs, so it counts items not yet started rather
                // than unfinished ones.
                pending--;
            }

            handler.invoke(item);
        } catch (Exception e) {
            // Handler exceptions are logged and swallowed, never passed to the caller.
            log.error("Unexpected exception encountered while processing dispatch queue item.", e);
        } finally {
            Objects.requireNonNull(readGuard);
        }
    }

    /**
     * Blocks the current thread until the dispatch queue reaches an empty state.
     */
    public void awaitIdle() {
        synchronized (lock) {
            // Waits in a loop until pending reaches zero; an interrupt is remembered and the
            // flag restored on return.
            boolean interrupted = false;
            while (pending != 0) {
                try {
                    lock.wait();
                } catch (InterruptedException ignored) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Destroys the dispatch queue.
     */
    @Override
    public void destroy() {
        synchronized (lock) {
            // This only blocks new items; items already queued are not removed here.
            destroyed = true;
        }
    }
}
