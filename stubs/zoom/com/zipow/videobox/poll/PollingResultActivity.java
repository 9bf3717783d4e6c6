/** Stand-in for the Zoom SDK class com.zipow.videobox.poll.PollingResultActivity (not served by any registry): only the members this app calls. */
package com.zipow.videobox.poll;

public class PollingResultActivity extends us.zoom.androidlib.app.ZMActivity {
    public java.lang.Object j0;
}
