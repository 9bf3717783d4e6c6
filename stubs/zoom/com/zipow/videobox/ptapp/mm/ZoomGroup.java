/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.mm.ZoomGroup (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp.mm;

public class ZoomGroup {
    public java.lang.String getGroupName() { return null; }
}
