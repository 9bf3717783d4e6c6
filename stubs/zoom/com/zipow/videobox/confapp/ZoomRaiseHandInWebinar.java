/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.ZoomRaiseHandInWebinar (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

public class ZoomRaiseHandInWebinar {
    public boolean lowerHand(java.lang.String p0) { return false; }
}
