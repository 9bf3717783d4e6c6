/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.IMHelper (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class IMHelper {
    public boolean isIMSignedOn() { return false; }
}
