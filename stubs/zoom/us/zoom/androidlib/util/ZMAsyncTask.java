/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.ZMAsyncTask (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class ZMAsyncTask {
    private volatile boolean cancelled;

    public boolean isCancelled() { return cancelled; }

    /** Marks the task cancelled; true if it was not already. */
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean was = cancelled;
        cancelled = true;
        return !was;
    }
}
