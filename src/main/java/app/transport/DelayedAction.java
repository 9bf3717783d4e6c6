/*
 * Runs an action once with its stored state after a delay, using a new java.util.Timer for each
 * scheduling. schedule2 refuses to start while a timer is pending. cancel() and the task's own
 * firing both clear the timer under the shared lock, so only one of them wins and the action runs
 * at most once per schedule.
 */
package app.transport;

import fm.lanvozo.IAction1;

import java.util.Timer;
import java.util.TimerTask;

public class DelayedAction {
    public Object lock;
    public IAction1<Object> action;
    public Object state;
    public Timer timer;
    public int delay;

    public DelayedAction(IAction1<Object> action, Object state)
    {
        lock = new Object();
        delay = 0;

        this.action = action;
        this.state = state;
    }

    public boolean cancel()
    {
        synchronized (lock)
        {
            if (this.timer == null)
            {
                return false;
            }

            this.timer.cancel();
            this.timer = null;
            return true;
        }
    }

    public void schedule2(int delay)
    {
        synchronized (lock)
        {
            if (this.timer != null)
            {
                throw new RuntimeException("Timer is currently active.");
            }
            this.delay = delay;

            this.timer = new Timer();
            this.timer.schedule(new TimerTask()
            {
                @Override
                public void run()
                {
                    boolean shouldInvoke;
                    synchronized (lock)
                    {
                        // cancel() returns true only while the timer is still set, so an earlier
                        // cancel() suppresses the invoke. A negative delay fires at once but skips
                        // the action. Java locks are reentrant, so calling cancel() inside this
                        // block is allowed.
                        shouldInvoke = DelayedAction.this.delay >= 0 && DelayedAction.this.cancel();
                    }
                    if (shouldInvoke)
                    {
                        if (action != null)
                        {
                            action.invoke(state);
                        }
                    }
                }
            }, Math.max(0, delay));

        }
    }

}
