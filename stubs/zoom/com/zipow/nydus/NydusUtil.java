/** Stand-in for the Zoom SDK class com.zipow.nydus.NydusUtil (not served by any registry): only the members this app calls. */
package com.zipow.nydus;

public class NydusUtil {
    public static int getFrontCameraId() { return 0; }
    public static void getCameraInfo(int p0, android.hardware.Camera.CameraInfo p1) { }
    public static int getRealCameraOrientation(int p0) { return 0; }
    public static boolean isCameraMirror(int p0) { return false; }
}
