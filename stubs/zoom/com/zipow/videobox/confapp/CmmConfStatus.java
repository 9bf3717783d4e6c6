/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.CmmConfStatus (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

public class CmmConfStatus {
    public boolean isSameUser(long p0, long p1) { return false; }
    public boolean isMyself(long p0) { return false; }
    public boolean isHost() { return false; }
    public boolean isBOModerator() { return false; }
    public boolean isStartVideoDisabled() { return false; }
    public int getAttendeeChatPriviledge() { return 0; }
    public boolean hangUp() { return false; }
    public boolean hasHostinMeeting() { return false; }
    public boolean isCMRInConnecting() { return false; }
    public boolean isDialIn() { return false; }
    public int getLiveTranscriptionStatus() { return 0; }
    public boolean isSameUser(long p0, java.lang.Long p1) { return false; }
}
