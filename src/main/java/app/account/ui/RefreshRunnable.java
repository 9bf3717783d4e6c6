/*
 * Runnable that calls refresh() on the AppContext2 it was built with.
 */
package app.account.ui;

public class RefreshRunnable implements Runnable {
    public final AppContext2 session;

    public RefreshRunnable(AppContext2 session) {
        this.session = session;
    }

    @Override
    public void run() {
        this.session.refresh();
    }
}
