/*
 * Joins a meeting once the current call has ended, re-posting itself on the activity's decor view
 * every 100 ms while PTApp still reports an active call.
 */
package app.dialogs;

import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.ptapp.PTApp;

import us.zoom.androidlib.app.ZMActivity;

public class RejoinRunnable implements Runnable {
    public final long meetingNumber;
    public final String meetingId;
    public final String passWord;
    public final String personalLink;
    public final ZMActivity activity;

    public RejoinRunnable(RejoinCallDialog rejoinCallDialog, ZMActivity zmActivity, long meetingNumber, String meetingId, String passWord, String personalLink) {
        this.activity = zmActivity;
        this.meetingNumber = meetingNumber;
        this.meetingId = meetingId;
        this.passWord = passWord;
        this.personalLink = personalLink;
    }

    @Override
    public void run() {
        if (PTApp.getInstance().hasActiveCall()) {
            // There is no retry limit: each check that finds a call still active schedules this
            // same instance again 100 ms later.
            activity.getWindow().getDecorView().postDelayed(this, 100);
        } else {
            ConfActivity.joinFromRoom(activity, meetingNumber, meetingId, passWord, personalLink);
        }
    }

}
