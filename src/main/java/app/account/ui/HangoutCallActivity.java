/*
 * Hosts CallRoomDialog on small screens, passing along the "hangoutNumber" extra it was started
 * with.
 */
package app.account.ui;

import android.os.Bundle;

import app.audio.autoconnect.CallRoomDialog;

import us.zoom.androidlib.app.ZMActivity;

/** Calls a room system ("hangoutNumber" extra) on small screens; large screens show CallRoomDialog instead. */
public class HangoutCallActivity extends ZMActivity {
    public static final int REQUEST_CODE = 1003;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after a recreation the fragment manager restores the dialog, and
        // showing it again would stack a second one.
        if (savedInstanceState == null) {
            CallRoomDialog dialog = new CallRoomDialog();
            Bundle args = new Bundle();
            // A missing extra is passed on as null.
            args.putString("hangoutNumber", getIntent().getStringExtra("hangoutNumber"));
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), CallRoomDialog.class.getName());
        }
    }
}
