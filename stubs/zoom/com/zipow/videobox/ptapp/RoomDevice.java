/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.RoomDevice (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class RoomDevice {
    public java.lang.Object getAddress() { return null; }
    public java.lang.String getName() { return null; }
}
