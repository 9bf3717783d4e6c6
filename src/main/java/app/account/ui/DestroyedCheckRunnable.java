/*
 * Refreshes the host's view controller only when the host is not destroyed and is active, then
 * clears the host's checkRunnable reference in every case.
 */
package app.account.ui;

public class DestroyedCheckRunnable implements Runnable {
    public final MeetingEndHost host;

    public DestroyedCheckRunnable(MeetingEndHost owner) {
        host = owner;
    }

    @Override
    public void run() {
        if (!host.isDestroyed()) {
            if (host.isActive()) {
                host.viewController.refresh();
            }
        }
        host.checkRunnable = null;
    }
}
