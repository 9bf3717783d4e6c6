/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.mm.ZMBuddySyncInstance (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp.mm;

public class ZMBuddySyncInstance {
    public static java.lang.Object getInsatance() { return null; }
    public static interface ZMBuddyListListener extends us.zoom.androidlib.util.IListener {
    }
}
