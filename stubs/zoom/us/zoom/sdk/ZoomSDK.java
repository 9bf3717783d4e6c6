/** Stand-in for the Zoom SDK class us.zoom.sdk.ZoomSDK (not served by any registry): only the members this app calls. */
package us.zoom.sdk;

public class ZoomSDK {
    public boolean f;
    public static us.zoom.sdk.ZoomSDK c() { return null; }
    public boolean j() { return false; }
}
