/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.mm.ZoomFile (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp.mm;

public class ZoomFile {
    public boolean isDeletePending() { return false; }
}
