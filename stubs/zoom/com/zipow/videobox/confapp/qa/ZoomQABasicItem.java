/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.qa.ZoomQABasicItem (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp.qa;

public class ZoomQABasicItem {
    public int getState() { return 0; }
}
