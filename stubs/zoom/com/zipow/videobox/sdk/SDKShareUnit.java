/** Stand-in for the Zoom SDK class com.zipow.videobox.sdk.SDKShareUnit (not served by any registry): only the members this app calls. */
package com.zipow.videobox.sdk;

public class SDKShareUnit {
    public void onCreate() { }
    public void setUser(long p0) { }
    public long getRendererInfo() { return 0L; }
    public void destAreaChanged(int p0, int p1, int p2, int p3) { }
    public void onDestroy() { }
    public void updateUnitInfo(com.zipow.videobox.confapp.RendererUnitInfo p0, int p1, int p2) { }
}
