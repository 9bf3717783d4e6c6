/** Stand-in for the Zoom SDK class com.zipow.videobox.mainboard.Mainboard (not served by any registry): only the members this app calls. */
package com.zipow.videobox.mainboard;

public class Mainboard {
    private static Mainboard instance;
    public static synchronized com.zipow.videobox.mainboard.Mainboard getMainboard() { if (instance == null) { instance = new Mainboard(); } return instance; }
    public boolean isInitialized() { return false; }
    public boolean isSDKConfAppCreated() { return false; }
    public void notifyUrlAction(java.lang.String p0) { }
}
