/** Stand-in for the Zoom SDK class com.zipow.videobox.mainboard.Mainboard (not served by any registry): only the members this app calls. */
package com.zipow.videobox.mainboard;

public class Mainboard {
    public static com.zipow.videobox.mainboard.Mainboard getMainboard() { return null; }
    public boolean isInitialized() { return false; }
    public boolean isSDKConfAppCreated() { return false; }
    public void notifyUrlAction(java.lang.String p0) { }
}
