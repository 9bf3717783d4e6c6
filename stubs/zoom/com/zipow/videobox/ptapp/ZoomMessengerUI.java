/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.ZoomMessengerUI (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class ZoomMessengerUI {
    public static com.zipow.videobox.ptapp.ZoomMessengerUI getInstance() { return null; }
    public void removeListener(java.lang.Object p0) { }
    public static class SimpleZoomMessengerUIListener {
    }
}
