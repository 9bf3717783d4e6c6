/** Stand-in for the Zoom SDK class com.zipow.videobox.poll.PollingResultActivity (not served by any registry): only the members this app calls. */
package com.zipow.videobox.poll;

/** Hosts the poll results screen; j0 is the meeting's polling session the screen reads. */
public class PollingResultActivity extends us.zoom.androidlib.app.ZMActivity {
    public app.polling.PollingSession j0;
}
