/** Stand-in for the Zoom SDK class com.zipow.videobox.sdk.SDKVideoUnit (not served by any registry): only the members this app calls. */
package com.zipow.videobox.sdk;

public class SDKVideoUnit {
    public static void initDefaultResources() { }
    public void setType(int p0) { }
    public void setUnitName(java.lang.String p0) { }
    public void setUserNameVisible(boolean p0, boolean p1) { }
    public void setBorderVisible(boolean p0) { }
    public void setBackgroundColor(int p0) { }
    public void setCanShowAudioOff(boolean p0) { }
    public long getRendererInfo() { return 0L; }
    public void onCreate() { }
    public void removeUser() { }
    public void clearRenderer() { }
    public void onDestroy() { }
    public boolean isWaterMakeVisible() { return false; }
    public void setUser(long p0) { }
}
