/*
 * Defers showing the invitations-sent tip on a PListActivity until run is called, carrying the
 * count to display.
 */
package app.account.ui;

import com.zipow.videobox.PListActivity;

public class InvitationsSentTipTask implements Runnable {

    public final PListActivity activity;
    public final int count;

    public InvitationsSentTipTask(PListActivity orgActivity, int count) {
        activity = orgActivity;
        this.count = count;
    }

    @Override
    public void run() {
        activity.showTipInvitationsSent(count);
    }
}
