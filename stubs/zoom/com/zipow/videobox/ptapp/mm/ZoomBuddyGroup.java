/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.mm.ZoomBuddyGroup (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp.mm;

public class ZoomBuddyGroup {
    public int getBuddyCount() { return 0; }
    public com.zipow.videobox.ptapp.mm.ZoomBuddy getBuddyAt(int p0) { return null; }
}
