/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.mm.MMZoomBuddyGroup (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp.mm;

public class MMZoomBuddyGroup {
    public java.lang.Object getId() { return null; }
}
