/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.ShareScreenDialogHelper (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class ShareScreenDialogHelper {
    private static ShareScreenDialogHelper instance;
    public static synchronized com.zipow.videobox.ptapp.ShareScreenDialogHelper getInstance() { if (instance == null) { instance = new ShareScreenDialogHelper(); } return instance; }
    public void showShareScreen(us.zoom.androidlib.app.ZMActivity p0, boolean p1) { }
}
