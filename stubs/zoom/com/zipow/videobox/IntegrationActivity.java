/** Stand-in for the Zoom SDK class com.zipow.videobox.IntegrationActivity (not served by any registry): only the members this app calls. */
package com.zipow.videobox;

public class IntegrationActivity extends us.zoom.androidlib.app.ZMActivity {
    public static final java.lang.String ACTION_RETURN_TO_CONF = "com.zipow.videobox.action.RETURN_TO_CONF";
    public static final java.lang.String m0 = "com.zipow.videobox.action.ACCEPT_INVITATION";
    public static final java.lang.String n0 = "com.zipow.videobox.action.DECLINE_INVITATION";
}
