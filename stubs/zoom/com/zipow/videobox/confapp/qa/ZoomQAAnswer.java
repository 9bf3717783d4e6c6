/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.qa.ZoomQAAnswer (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp.qa;

public class ZoomQAAnswer {
    public boolean isLiveAnswer() { return false; }
}
