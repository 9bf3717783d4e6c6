/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.mm.ZoomBuddy (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp.mm;

public class ZoomBuddy {
    public java.lang.String getJid() { return null; }
    public boolean isPending() { return false; }
    public java.lang.String getScreenName() { return null; }
    public boolean isZoomRoom() { return false; }
    public boolean isRobot() { return false; }
}
