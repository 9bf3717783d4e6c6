/** Stand-in for the Zoom SDK class com.zipow.videobox.PListActivity (not served by any registry): only the members this app calls. */
package com.zipow.videobox;

public class PListActivity extends us.zoom.androidlib.app.ZMActivity {
    public void showTipInvitationsSent(int p0) { }
}
