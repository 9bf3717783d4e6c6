/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.CmmConfStatus (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

public class CmmConfStatus {
    public boolean isSameUser(long p0, long p1) { return p0 == p1; }
    public boolean isMyself(long p0) { CmmUser me = ConfMgr.getInstance().getMyself(); return me != null && me.getNodeId() == p0; }
    public boolean isHost() { CmmUser me = ConfMgr.getInstance().getMyself(); return me != null && me.isHost(); }
    public boolean isBOModerator() { return false; }
    public boolean isStartVideoDisabled() { return false; }
    public int getAttendeeChatPriviledge() { return 0; }
    public boolean hangUp() { return false; }
    /**
     * This stub knows only the local user, so this is true only if that user hosts.
     */
    public boolean hasHostinMeeting() { return isHost(); }
    public boolean isCMRInConnecting() { return false; }
    public boolean isDialIn() { return false; }
    public int getLiveTranscriptionStatus() { return 0; }
    public boolean isSameUser(long p0, java.lang.Long p1) { return p1 != null && p0 == p1; }
}
