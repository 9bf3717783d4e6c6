/** Stand-in for the Zoom SDK class com.zipow.videobox.JoinByURLActivity (not served by any registry): only the members this app calls. */
package com.zipow.videobox;

public class JoinByURLActivity extends us.zoom.androidlib.app.ZMActivity {
    public void x() { }
}
