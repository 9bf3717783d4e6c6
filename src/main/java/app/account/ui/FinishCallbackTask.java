/*
 * Runnable that runs the launcher activity's pending action for the host it was built with.
 */
package app.account.ui;

public class FinishCallbackTask implements Runnable {
    private final MeetingLauncherActivity host;

    public FinishCallbackTask(MeetingLauncherActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        MeetingLauncherActivity.runPendingAction(this.host);
    }
}
