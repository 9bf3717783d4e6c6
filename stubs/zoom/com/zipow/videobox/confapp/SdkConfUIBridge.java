/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.SdkConfUIBridge (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

public class SdkConfUIBridge {
    public static com.zipow.videobox.confapp.SdkConfUIBridge getInstance() { return null; }
    public static void incrementGLRunTaskCount() { }
    public static void decrementGLRunTaskCount() { }
    public void addListener(com.zipow.videobox.confapp.SdkConfUIBridge.ISDKConfUIListener p0) { }
    public java.util.List getUserList() { return null; }
    public void addListener(java.lang.Object p0) { }
    public void removeListener(java.lang.Object p0) { }
    public static interface ISDKConfUIListener {
    }
    public static class SimpleSDKConfUIListener implements com.zipow.videobox.confapp.SdkConfUIBridge.ISDKConfUIListener {
    }
}
