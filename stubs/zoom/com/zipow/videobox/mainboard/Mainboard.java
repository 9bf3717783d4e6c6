/** Stand-in for the Zoom SDK class com.zipow.videobox.mainboard.Mainboard (not served by any registry): only the members this app calls. */
package com.zipow.videobox.mainboard;

public class Mainboard {
    private static Mainboard instance;
    public static synchronized com.zipow.videobox.mainboard.Mainboard getMainboard() { if (instance == null) { instance = new Mainboard(); } return instance; }
    /** Whether the SDK runtime is up: AppContext got the application context. */
    public boolean isInitialized() { return com.zipow.cmmlib.AppContext.getContext() != null; }
    public boolean isSDKConfAppCreated() { return com.zipow.videobox.confapp.ConfMgr.getInstance().isConfConnected(); }
    /** A join link opened in the app joins the meeting it names. */
    public void notifyUrlAction(java.lang.String p0) { com.zipow.videobox.ptapp.PTApp.getInstance().handleZoomWebUrl(p0); }
}
