/** Stand-in for the Zoom SDK class us.zoom.sdk.ZoomSDK (not served by any registry): only the members this app calls. */
package us.zoom.sdk;

public class ZoomSDK {
    public boolean f;
    private static ZoomSDK instance;
    public static synchronized us.zoom.sdk.ZoomSDK c() { if (instance == null) { instance = new ZoomSDK(); } return instance; }
    public boolean j() { return false; }
}
