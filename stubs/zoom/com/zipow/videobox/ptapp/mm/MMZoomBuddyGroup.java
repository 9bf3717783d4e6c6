/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.mm.MMZoomBuddyGroup (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp.mm;

public class MMZoomBuddyGroup {
    private java.lang.String id;
    public MMZoomBuddyGroup() {
    }
    public MMZoomBuddyGroup(java.lang.String id) {
        this.id = id;
    }
    public java.lang.String getId() { return id; }
}
