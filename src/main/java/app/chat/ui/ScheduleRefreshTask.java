/*
 * Removing any pending refreshRunnable before posting it again 100 ms later merges repeated
 * executes into one refresh.
 */
package app.chat.ui;

import app.account.ui.event.task.ActionTask;

public class ScheduleRefreshTask extends ActionTask {
    public final AutoRefreshView host;
    
    public ScheduleRefreshTask(AutoRefreshView host) {
        this.host = host;
    }

    @Override
    public void execute() {
        host.removeCallbacks(host.refreshRunnable);
        host.postDelayed(host.refreshRunnable, 100L);
    }
}
