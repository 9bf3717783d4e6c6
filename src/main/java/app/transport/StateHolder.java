/*
 * Holds a single SchedulerLock, created when the holder is constructed.
 */
package app.transport;

public class StateHolder {

    public SchedulerLock state = new SchedulerLock();
}
