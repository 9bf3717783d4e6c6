/** Stand-in for the Zoom SDK class com.zipow.videobox.MeetingEndMessageActivity (not served by any registry): only the members this app calls. */
package com.zipow.videobox;

public class MeetingEndMessageActivity extends us.zoom.androidlib.app.ZMActivity {
    public java.lang.Object dialog;
}
