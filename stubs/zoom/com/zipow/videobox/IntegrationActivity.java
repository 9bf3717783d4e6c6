/** Stand-in for the Zoom SDK class com.zipow.videobox.IntegrationActivity (not served by any registry): only the members this app calls. */
package com.zipow.videobox;

public class IntegrationActivity extends us.zoom.androidlib.app.ZMActivity {
    public static final int ACTION_RETURN_TO_CONF = 1;
    public static java.lang.Object m0;
    public static android.view.View n0;
}
