/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.ZoomMessengerUI (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class ZoomMessengerUI {
    private static ZoomMessengerUI instance;
    public static synchronized com.zipow.videobox.ptapp.ZoomMessengerUI getInstance() { if (instance == null) { instance = new ZoomMessengerUI(); } return instance; }
    public void removeListener(java.lang.Object p0) { }
    public static class SimpleZoomMessengerUIListener {
        public void onConnectReturn(int p0) { }
    }
}
