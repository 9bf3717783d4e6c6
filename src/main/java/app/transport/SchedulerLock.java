package app.transport;

/**
 * A monitor object with timed waits. The caller holds the monitor, as with Object.wait.
 */
public class SchedulerLock {
    /** Waits up to milliseconds (0 or less returns at once) or until notified. */
    public void timedWait(int milliseconds) {
        if (milliseconds <= 0) {
            return;
        }
        try {
            wait(milliseconds);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void waitFor(int milliseconds) {
        timedWait(milliseconds);
    }
}
