/*
 * Runnable for a scheduler worker that runs one action and then disposes the worker, so the worker
 * serves a single task.
 */
package app.rx;

import com.brivivel.android.app.utils.actions.Action0;

import io.reactivex.rxjava3.core.Scheduler;

public final class ActionRunnable implements Runnable {
    public final Action0 action;
    public final Scheduler.Worker worker;

    @Override
    public final void run() {
        action.call();
        // Disposal comes only after call returns, so if the action throws, the worker is not
        // disposed.
        worker.dispose();
    }

    public ActionRunnable(Action0 action, Scheduler.Worker worker) {
        this.action = action;
        this.worker = worker;
    }
}
