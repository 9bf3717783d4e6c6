/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.mm.ZoomChatSession (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp.mm;

public class ZoomChatSession {
    public com.zipow.videobox.ptapp.mm.ZoomGroup getSessionGroup() { return null; }
    public com.zipow.videobox.ptapp.mm.ZoomBuddy getSessionBuddy() { return null; }
    public int getUnreadMessageCount() { return 0; }
    public com.zipow.videobox.ptapp.mm.ZoomMessage getMessageById(java.lang.String p0) { return null; }
    public boolean isGroup() { return false; }
    public boolean cleanUnreadCommentsForThread(java.lang.String p0) { return false; }
    public boolean discardStarMessage(java.lang.String p0) { return false; }
    public boolean isMessageMarkUnread(java.lang.String p0) { return false; }
    public java.lang.String sessionId;
    public java.lang.String getSessionId() { return sessionId; }
}
