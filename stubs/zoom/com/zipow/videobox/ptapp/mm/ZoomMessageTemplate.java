/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.mm.ZoomMessageTemplate (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp.mm;

public class ZoomMessageTemplate {
    public void sendButtonCommand(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4) { }
}
