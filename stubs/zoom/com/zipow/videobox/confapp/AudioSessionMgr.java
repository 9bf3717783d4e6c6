/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.AudioSessionMgr (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

public class AudioSessionMgr {
    public boolean turnOnOffAudioSession(boolean p0) { return false; }
    public void setMutebySelfFlag(boolean p0) { }
    public boolean stopAudio() { return false; }
    public boolean startAudio() { return false; }
    public void setMutebySelfFlag(java.lang.Object p0) { }
}
