/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.mm.ZMBuddySyncInstance (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp.mm;

public class ZMBuddySyncInstance {
    private static ZMBuddySyncInstance instance;
    public static synchronized com.zipow.videobox.ptapp.mm.ZMBuddySyncInstance getInsatance() { if (instance == null) { instance = new ZMBuddySyncInstance(); } return instance; }
    public com.zipow.videobox.view.IMAddrBookItem getBuddyByJid(java.lang.String p0, boolean p1) { return null; }
    public void onAddBuddyByJid(java.lang.String p0) { }
    public void addListener(com.zipow.videobox.ptapp.mm.ZMBuddySyncInstance.ZMBuddyListListener p0) { listeners.a(p0); }
    public void removeListener(com.zipow.videobox.ptapp.mm.ZMBuddySyncInstance.ZMBuddyListListener p0) { listeners.c(p0); }
    public static interface ZMBuddyListListener extends us.zoom.androidlib.util.IListener {
        default void onBuddyListUpdate() { }
        default void onBuddyInfoUpdate(java.util.List<java.lang.String> p0, java.util.List<java.lang.String> p1) { }
    }
    private final us.zoom.androidlib.util.ListenerList listeners = new us.zoom.androidlib.util.ListenerList();
    private final java.util.Map<String, com.zipow.videobox.view.IMAddrBookItem> buddiesByNumber = new java.util.HashMap<>();
    /** Adds a contact reachable at this phone number. */
    public synchronized void addBuddyNumber(java.lang.String number, com.zipow.videobox.view.IMAddrBookItem buddy) { buddiesByNumber.put(number, buddy); }
    /** The contact added under this phone number, or null. */
    public synchronized com.zipow.videobox.view.IMAddrBookItem getBuddyByNumber(java.lang.String number) { return buddiesByNumber.get(number); }
}
