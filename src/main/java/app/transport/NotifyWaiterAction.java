/*
 * Wakes one thread waiting on the given SchedulerLock when invoked; the state argument is not
 * read.
 */
package app.transport;

import fm.lanvozo.Future;
import fm.lanvozo.IAction1;

public class NotifyWaiterAction implements IAction1
{
    public final SchedulerLock lock;

    public NotifyWaiterAction(Future waiter, SchedulerLock lock)
    {
        this.lock = lock;
    }

    public void invoke(Object state) 
    {
        // notify must run while holding the lock's monitor, otherwise Java throws
        // IllegalMonitorStateException.
        synchronized (this.lock)
        {
            this.lock.notify();
        }
    }
}
