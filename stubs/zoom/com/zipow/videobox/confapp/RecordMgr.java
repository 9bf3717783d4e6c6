/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.RecordMgr (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

public class RecordMgr {
    public boolean canStartCMR() { return false; }
    public void startCMR() { }
    public boolean isRecordingInProgress() { return false; }
    public boolean isCMRInProgress() { return false; }
    public boolean isCMRPaused() { return false; }
    public void stopRecord(boolean p0) { }
}
