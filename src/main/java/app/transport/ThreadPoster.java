/*
 * Wraps a daemon thread whose run passes this poster to a callback. The thread is created but not
 * started, so the caller must start it. Static helpers run callbacks on one shared ForkJoinPool
 * and sleep with interrupts rethrown as unchecked exceptions.
 */
package app.transport;

import fm.lanvozo.IAction0;
import fm.lanvozo.IAction1;

import java.util.concurrent.ForkJoinPool;

public class ThreadPoster {

    public Thread thread;

    public SyncToken context = new SyncToken();

    public ThreadPoster(IAction1<ThreadPoster> cb) {
        this.thread = new Thread() {
            @Override
            public void run() {
                cb.invoke(ThreadPoster.this);
            }
        };
        // As a daemon, this thread does not keep the JVM alive once other threads finish.
        this.thread.setDaemon(true);
    }

    /**
     * A single pool is shared by every runOnPool call across all instances.
     */
    public static ForkJoinPool pool = new ForkJoinPool();

    public static void runOnPool(final IAction0 cb) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                cb.invoke();
            }
        });
    }

    public static void sleepMillis(int millis) {
        try {
            Thread.sleep(millis);
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
