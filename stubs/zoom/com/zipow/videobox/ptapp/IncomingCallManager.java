/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.IncomingCallManager (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class IncomingCallManager {
    private static IncomingCallManager instance;
    public static synchronized com.zipow.videobox.ptapp.IncomingCallManager getInstance() { if (instance == null) { instance = new IncomingCallManager(); } return instance; }
    public void onCallTimeout() { }
}
