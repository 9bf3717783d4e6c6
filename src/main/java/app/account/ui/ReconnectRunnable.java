/*
 * Runnable that calls reconnect() on the AppContext2 it was built with.
 */
package app.account.ui;

public class ReconnectRunnable implements Runnable {
    public final AppContext2 session;

    public ReconnectRunnable(AppContext2 session) {
        this.session = session;
    }

    @Override
    public void run() {
        this.session.reconnect();
    }
}
