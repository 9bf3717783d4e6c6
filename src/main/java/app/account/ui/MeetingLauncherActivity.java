package app.account.ui;

import android.content.Intent;
import android.os.Bundle;

import us.zoom.androidlib.app.ZMActivity;

/**
 * Starts the meeting layer's process context, then runs what it was launched for: with ACTION_SHARE, the share
 * intent it carries goes back to ShareReceiverActivity.
 */
public class MeetingLauncherActivity extends ZMActivity {
    public static final String ACTION_SHARE = "app.account.ui.MeetingLauncherActivity.ACTION_SHARE";
    public static final String EXTRA_SHARE_INTENT = "shareIntent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext2.initialize(getApplicationContext(), AppContext2.PROCESS_MAIN);
        runPendingAction(this);
    }

    public static void runPendingAction(MeetingLauncherActivity activity) {
        Intent intent = activity.getIntent();
        if (intent != null && ACTION_SHARE.equals(intent.getAction())) {
            Intent share = intent.getParcelableExtra(EXTRA_SHARE_INTENT);
            if (share != null) {
                share.setClassName(activity, "app.account.ui.ShareReceiverActivity");
                activity.startActivity(share);
            }
        }
        activity.finish();
    }
}
