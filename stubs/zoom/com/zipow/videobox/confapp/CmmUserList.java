/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.CmmUserList (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

public class CmmUserList {
    public boolean hasPureCallInUser() { return false; }
    public boolean hasNoAudioClientUser() { return false; }
    public com.zipow.videobox.confapp.CmmUser getPeerUser(boolean p0, boolean p1) { return null; }
}
