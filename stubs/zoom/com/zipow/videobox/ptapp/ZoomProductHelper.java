/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.ZoomProductHelper (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class ZoomProductHelper {
    private int heldCurrentVendor;
    public int getCurrentVendor() { return heldCurrentVendor; }
    public void setCurrentVendor(int p0) { heldCurrentVendor = p0; }
}
