/*
 * Runs timed, repeating tasks on one background thread. schedule, reschedule and unschedule edit a
 * uuid-keyed task map under queueLock and wake the loop. The loop sleeps until the earliest due
 * task, collects the due tasks and computes each one's next time, multiplying the interval by
 * scale after every run, then dispatches the callbacks to a thread pool outside the lock. It waits
 * on completionLock until every counted callback has finished before starting the next pass. A
 * task ends after depth runs or once its window is used up, and suspended time does not count
 * against the window.
 */
package app.transport;

import fm.lanvozo.IAction0;
import fm.lanvozo.IAction1;
import fm.lanvozo.ILog;
import fm.lanvozo.Promise;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskScheduler {

    /**
     * Monitor used only by start, to make the started check-and-set atomic.
     */
    public Object owner;

    /**
     * queueLock guards tasks and is the monitor the loop sleeps on; completionLock guards
     * pendingCallbacks for the end-of-pass wait.
     */
    public SchedulerLock queueLock;
    public SchedulerLock completionLock;

    public ThreadPoster worker;
    public Promise<Object> loopPromise;

    /**
     * Callbacks dispatched in the current pass that have not yet finished.
     */
    public int pendingCallbacks;

    /**
     * Volatile because start sets it and the worker thread reads it on each pass; when it is false
     * the loop resolves loopPromise and exits.
     */
    public volatile boolean running = false;
    public boolean started = false;

    /**
     * Tasks are keyed by uuid, so scheduling the same uuid twice keeps a single entry.
     */
    public HashMap<String, TrackedEvent> tasks;

    public static ILog log;

    public static long now() {
        return Clock.millis();
    }

    static {
        log = new Logger(TaskScheduler.class.getName());
    }

    public TaskScheduler(Object source) {
        queueLock = new SchedulerLock();
        completionLock = new SchedulerLock();
        tasks = new HashMap<>();
        owner = source;
    }

    /**
     * Returns false on every call after the first, so at most one worker thread is started per
     * scheduler.
     */
    public boolean start() {
        synchronized (owner) {
            if (started) {
                return false;
            }
            started = true;
        }
        running = true;
        worker = new ThreadPoster(new ActionCallback() {
            @Override
            public void invoke(Object obj) {
                ThreadPoster thread = (ThreadPoster) obj;
                TaskScheduler.this.loop(thread);
            }

            @Override
            public String getId() {
                return "fm.lanvozo.Scheduler.loop";
            }
        });

        worker.thread.start();
        return true;
    }

    private void loop(ThreadPoster context) {
        ArrayList<TrackedEvent> execute = new ArrayList<>();
        ArrayList<TrackedEvent> reschedule = new ArrayList<>();
        ArrayList<TrackedEvent> expire = new ArrayList<>();

        int delay;
        long tx;
        while (running) {
            synchronized (queueLock) {
                tx = now();

                delay = -1;

                // find the shortest wait until a task is due
                for (String key : tasks.keySet()) {
                    TrackedEvent task = tasks.get(key);
                    if (task != null) {
                        // Tasks whose active flag is set are not considered for the wait.
                        if (task.active) {
                            continue;
                        }

                        // The wait is the time until the earliest due task, never below 0: tasks
                        // due at tx+300 and tx+50 give a wait of 50.
                        int taskDelay = Math.max(0, (int)(task.sequence - tx));
                        if (delay == -1 || taskDelay < delay) {
                            delay = taskDelay;
                        }
                    }
                }

                if (delay != -1) {
                    queueLock.timedWait(delay);
                } else {
                    try {
                        queueLock.wait();
                    } catch (InterruptedException e) {
                    }
                }

                // Checked again after waking, since running may have been cleared during the wait.
                if (!running) {
                    loopPromise.resolve(null);
                    return;
                }

                tx = now();

                execute.clear();
                reschedule.clear();

                // collect the due tasks and work out when each runs next
                for (String key : tasks.keySet()) {
                    TrackedEvent task = tasks.get(key);
                    if (task != null) {
                        if (task.active) {
                            continue;
                        }

                        {
                            // depth caps the total number of runs and window caps the time since
                            // the first run, each with -1 meaning no limit; elapsed is suspended
                            // time left out of the window.
                            boolean first = task.count == 0;

                            // allowOffset means another run is permitted (count < depth) and
                            // allowCount means a run after this one is permitted (count + 1 <
                            // depth); with depth 3 and count 2, this run goes ahead but the task
                            // is then expired.
                            boolean allowOffset = task.depth == -1 || task.depth > task.count;
                            boolean allowCount = task.depth == -1 || task.depth > task.count + 1;

                            // The window never blocks the first run.
                            boolean allowWindow = first || task.window == -1 || (tx - task.deadline - task.elapsed) < task.window;

                            // Tasks past their run limit or window are removed; only
                            // window-expired tasks also go on the reschedule list, which fires
                            // their onClose.
                            if (!allowOffset || !allowWindow) {
                                expire.add(task);
                                if (!allowWindow) {
                                    reschedule.add(task);
                                }
                                continue;
                            }

                            // due now
                            if (task.sequence <= tx) {
                                execute.add(task);

                                if (first) {
                                    // The first run fixes the start of the window.
                                    task.deadline = tx;
                                }

                                // The interval grows by scale on each run: limit 1000 with scale 2
                                // gives 2000, then 4000, while scale 1 keeps it fixed.
                                delay = (int) Math.floor(task.limit * task.scale);
                                task.limit = delay;
                                task.count++;

                                // allowExecute asks whether the next run still fits the window.
                                // With window 5000, deadline 0, elapsed 0, tx 4000 and delay 2000,
                                // 4000 > 3000, so sequence becomes 5001; on that pass allowWindow
                                // is false and the task expires with onClose.
                                boolean allowExecute = task.window == -1 || (tx - task.deadline - task.elapsed) <= (task.window - delay);
                                if (allowExecute && allowCount) {
                                    task.sequence = tx + delay;
                                } else {
                                    if (!allowExecute) {
                                        task.sequence = task.deadline + task.elapsed + task.window + 1L;
                                    } else {
                                        // When the run limit is reached the task is expired now,
                                        // but it still runs this pass because it is already on
                                        // execute.
                                        if (!allowCount) {
                                            expire.add(task);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Removal happens while queueLock is still held; unschedule re-enters the same
                // monitor.
                for (TrackedEvent task : expire) {
                    unschedule(task);
                }

                expire.clear();
            }

            // Set before dispatch, so the countdown from this value wakes the loop only when all
            // of this pass's callbacks are done.
            pendingCallbacks = execute.size();
            for (TrackedEvent task : execute) {
                if (task == null) {
                    continue;
                }
                IAction1<TrackedEvent> handler = task.callback;
                task.startTime = tx;
                invokeCallback(handler, task, true);
                if (task.closed) {
                    // For closed tasks, timestamps maps the run count to the pass time.
                    task.timestamps.put(task.count, tx);
                }
            }
            execute.clear();

            for (TrackedEvent task : reschedule) {
                if (task == null) {
                    continue;
                }
                // onClose calls pass decrement false, so they are not counted in pendingCallbacks
                // and the loop does not wait for them.
                invokeCallback(task.onClose, task, false);
            }
            reschedule.clear();

            synchronized (completionLock) {
                // Blocks the next pass until the last counted callback notifies; the check and the
                // decrement share completionLock, so callbacks that finished earlier leave the
                // count at 0 and no wait happens.
                if (pendingCallbacks > 0) {
                    try {
                        completionLock.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
        }

        loopPromise.resolve(null);
    }

    /**
     * Exceptions from the callback are logged and swallowed so the count is still decremented;
     * with a null callback the decrement happens at once on the calling thread.
     */
    public final void invokeCallback(final IAction1<TrackedEvent> callback, final TrackedEvent event, final boolean decrement) {
        if (callback != null) {
            ThreadPoster.runOnPool(new IAction0() {
                @Override
                public void invoke() {
                    try {
                        callback.invoke(event);
                    } catch (Exception e) {
                        log.error("Scheduled callback threw unexpected exception.", e);
                    }
                    if (decrement) {
                        synchronized (completionLock) {
                            pendingCallbacks--;
                            if (pendingCallbacks <= 0) {
                                completionLock.notify();
                            }
                        }
                    }
                }
            });
        } else if (decrement) {
            synchronized (completionLock) {
                pendingCallbacks--;
                if (pendingCallbacks <= 0) {
                    completionLock.notify();
                }
            }
        }
    }

    public boolean isScheduled(TrackedEvent event) {
        synchronized (queueLock) {
            String uuid = event.uuid;
            return tasks.containsKey(uuid);
        }
    }

    /**
     * Remove a scheduled action
     */
    public boolean unschedule(TrackedEvent event) {
        // Matches by uuid and clears the listener of the stored task, which may be a different
        // instance from event; returns whether an entry was removed.
        if (event == null) {
            return false;
        }

        synchronized (queueLock) {
            String uuid = event.uuid;

            TrackedEvent state = null;
            boolean result = false;
            if (tasks.containsKey(uuid)) {
                state = tasks.get(uuid);
                result = true;
            }

            if (result) {
                state.listener = null;
                AsciiDecoder.removeKey(tasks, uuid);
                return true;
            }
            return false;
        }
    }

    /**
     * Removes the event and schedules it again without delay.
     */
    public void reschedule(TrackedEvent event) {
        synchronized (queueLock) {
            // Both steps run under one hold of the lock, so the loop never sees the task missing;
            // priority 0 makes it due at once.
            unschedule(event);
            event.priority = 0;
            schedule(event);
        }
    }

    /**
     * Schedules an event, or moves an already scheduled one earlier if its new due time is sooner.
     */
    public void schedule(TrackedEvent event) {
        synchronized (queueLock) {
            String uuid = event.uuid;

            if (tasks.containsKey(uuid)) {
                // priority is the delay from now. An already scheduled task only moves earlier:
                // one due in 5000 that is scheduled again with priority 1000 becomes due in 1000,
                // while with 10000 it stays.
                if (event.sequence > now() + event.priority) {
                    event.sequence = now() + event.priority;
                }
            } else {
                event.sequence = now() + event.priority;
                tasks.put(uuid, event);
                // The listener routes the task's suspend and resume changes to
                // processSuspendedStatusChanged.
                event.listener = new ActionCallback() {
                    @Override
                    public void invoke(Object obj) {
                        TrackedEvent info = (TrackedEvent) obj;
                        TaskScheduler.this.processSuspendedStatusChanged(info);
                    }

                    @Override
                    public String getId() {
                        return "fm.lanvozo.Scheduler.processSuspendedStatusChanged";
                    }
                };
            }

            // The loop skips a task whose active flag is set, so it is not woken for one.
            if (!event.active) {
                queueLock.notify();
            }
        }
    }

    // Records when the task was suspended; on resume, pushes its due time back by the paused span.
    private void processSuspendedStatusChanged(TrackedEvent event) {
        if (event.active) {
            event.suspendedAt = now();
        } else {
            synchronized (queueLock) {
                long resumedAt = event.resumedAt = now();
                long suspendedAt = event.suspendedAt;
                // Only a task that has run at least once is shifted: a task due at 11000 that is
                // suspended for 3000 becomes due at 14000, and 3000 is added to elapsed so its
                // window is unaffected.
                if (suspendedAt != -1) {
                    long paused = resumedAt - suspendedAt;
                    if (paused > 0L && event.count > 0) {
                        event.elapsed += paused;
                        event.sequence += paused;
                    }
                }
                // Wakes the loop so the resumed task is considered again.
                queueLock.notify();
            }
        }
    }
}
