package app.account.ui;

import us.zoom.androidlib.app.ZMActivity;

/**
 * The activity that hosts the Zoom screens; the phone's error snackbar sits below its title bar. Written by P05
 * with no members of its own, only for that check: P04, which owns this package, gives it its members.
 */
public class MeetingEndHost extends ZMActivity {
}
