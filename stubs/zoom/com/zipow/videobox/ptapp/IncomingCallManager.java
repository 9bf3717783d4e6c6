/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.IncomingCallManager (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class IncomingCallManager {
    public static com.zipow.videobox.ptapp.IncomingCallManager getInstance() { return null; }
    public void onCallTimeout() { }
}
