/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.ZoomProductHelper (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class ZoomProductHelper {
    public int getCurrentVendor() { return 0; }
    public void setCurrentVendor(int p0) { }
}
