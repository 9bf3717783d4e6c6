package app.account.ui.conf.process;

/** Told by ConfProcessContext.runWhenReady when the meeting process is not running, so the task was not run. */
public interface ConfCallback {
    void onConfNotRunning();
}
