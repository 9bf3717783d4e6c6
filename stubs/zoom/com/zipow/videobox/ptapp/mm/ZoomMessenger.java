/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.mm.ZoomMessenger (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp.mm;

/**
 * Lookups and checks give null, false or 0 for any argument; only the cached thread data provider
 * and the three public lists hold state.
 */
public class ZoomMessenger {
    public com.zipow.videobox.ptapp.mm.ZoomBuddy getMyself() { return null; }
    public com.zipow.videobox.ptapp.mm.ZoomChatSession getSessionById(java.lang.String p0) { return null; }
    private com.zipow.videobox.ptapp.ThreadDataProvider threadDataProviderHeld;
    public com.zipow.videobox.ptapp.ThreadDataProvider getThreadDataProvider() { if (threadDataProviderHeld == null) { threadDataProviderHeld = new com.zipow.videobox.ptapp.ThreadDataProvider(); } return threadDataProviderHeld; }
    public boolean isConnectionGood() { return false; }
    public com.zipow.videobox.ptapp.mm.ZoomBuddy getBuddyWithJID(java.lang.String p0) { return null; }
    public com.zipow.videobox.ptapp.mm.ZoomChatSession getSessionById(int p0) { return null; }
    public com.zipow.videobox.ptapp.PTAppProtos.LocalStorageTimeInterval getLocalStorageTimeInterval() { return null; }
    public java.util.List getSendFailedMessages(java.lang.String p0) { return null; }
    public com.zipow.videobox.ptapp.mm.ZoomChatSession findSessionById(java.lang.String p0) { return null; }
    public int imChatGetOption() { return 0; }
    public java.util.List getAllRobotBuddies(java.lang.String p0) { return null; }
    public com.zipow.videobox.ptapp.mm.ZoomBuddyGroup getBuddyGroupByType(int p0) { return null; }
    public com.zipow.videobox.ptapp.PTAppProtos.RobotCommand getLastUsedRobotCommand() { return null; }
    public java.lang.String getAddBuddySubject() { return null; }
    public java.lang.String getAddBuddyEmail() { return null; }
    public boolean isStreamConflict() { return false; }
    public java.lang.Object getMyPresence() { return null; }
    public java.lang.Object getMyPresenceStatus() { return null; }
    public boolean isMyContact(java.lang.Object p0) { return false; }
    public boolean addBuddyByJID(java.lang.Object p0, java.lang.String p1, java.lang.Object p2, java.lang.String p3, java.lang.String p4) { return false; }
    public boolean deleteSession(java.lang.String p0) { return false; }
    public com.zipow.videobox.ptapp.PTAppProtos.GiphyMsgInfo getGiphyInfo(java.lang.String p0) { return null; }
    public boolean refreshGroupInfo(java.lang.String p0) { return false; }
    /** The user's contacts (the stand-in holds those added to this list). */
    public final java.util.List<com.zipow.videobox.ptapp.mm.ZoomBuddy> buddies = new java.util.ArrayList<>();
    public java.util.List<com.zipow.videobox.ptapp.mm.ZoomBuddy> getAllBuddies() { return buddies; }
    /** Sends a contact request to the address; the stand-in keeps the address. */
    public final java.util.List<java.lang.String> requestedEmails = new java.util.ArrayList<>();
    /**
     * A null address gives false; any other, even a repeat, is appended and gives true.
     */
    public boolean addBuddyByEmail(java.lang.String email) { return email != null && requestedEmails.add(email); }
    /** Creates a contact group with the name; the stand-in keeps the name. */
    public final java.util.List<java.lang.String> buddyGroupNames = new java.util.ArrayList<>();
    /**
     * Null names give false; others, repeats included, are appended.
     */
    public boolean addBuddyGroup(java.lang.String name) { return name != null && buddyGroupNames.add(name); }
}
