/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.ConfMgr (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

/**
 * In this stub most queries give a fixed false, 0 or null and most actions do nothing; only
 * conference start and end, the own user, chat messages and the lazily made managers hold state.
 */
public class ConfMgr {
    private static ConfMgr instance;
    public static synchronized com.zipow.videobox.confapp.ConfMgr getInstance() { if (instance == null) { instance = new ConfMgr(); } return instance; }
    public boolean isAllowAttendeeViewAllQuestion() { return false; }
    public boolean isAllowAttendeeAnswerQuestion() { return false; }
    public boolean isAllowAttendeeUpvoteQuestion() { return false; }
    private com.zipow.videobox.confapp.CmmConfContext confContextHeld;
    public com.zipow.videobox.confapp.CmmConfContext getConfContext() { if (confContextHeld == null) { confContextHeld = new com.zipow.videobox.confapp.CmmConfContext(); } return confContextHeld; }
    public boolean isNoVideoMeeting() { return false; }
    private com.zipow.videobox.confapp.CmmConfStatus confStatusObjHeld;
    public com.zipow.videobox.confapp.CmmConfStatus getConfStatusObj() { if (confStatusObjHeld == null) { confStatusObjHeld = new com.zipow.videobox.confapp.CmmConfStatus(); } return confStatusObjHeld; }
    /**
     * Only the local user is known here, so any other node id gives null, as does any id while no
     * conference runs.
     */
    public com.zipow.videobox.confapp.CmmUser getUserById(long p0) { CmmUser me = getMyself(); return me != null && me.getNodeId() == p0 ? me : null; }
    public com.zipow.videobox.confapp.CmmUser getUserById(java.lang.Long p0) { return p0 == null ? null : getUserById(p0.longValue()); }
    public void endConference() { finishConference(); }
    public void leaveConference() { finishConference(); }
    public boolean handleConfCmd(int p0) { return false; }
    public boolean isAllowAskQuestionAnonymously() { return false; }
    public synchronized com.zipow.videobox.confapp.CmmUser getMyself() { return inConference ? myself : null; }
    private com.zipow.videobox.confapp.ShareSessionMgr shareObjHeld;
    public com.zipow.videobox.confapp.ShareSessionMgr getShareObj() { if (shareObjHeld == null) { shareObjHeld = new com.zipow.videobox.confapp.ShareSessionMgr(); } return shareObjHeld; }
    private com.zipow.videobox.confapp.RecordMgr recordMgrHeld;
    public com.zipow.videobox.confapp.RecordMgr getRecordMgr() { if (recordMgrHeld == null) { recordMgrHeld = new com.zipow.videobox.confapp.RecordMgr(); } return recordMgrHeld; }
    public synchronized boolean isConfConnected() { return inConference; }
    private com.zipow.videobox.confapp.AudioSessionMgr audioObjHeld;
    public com.zipow.videobox.confapp.AudioSessionMgr getAudioObj() { if (audioObjHeld == null) { audioObjHeld = new com.zipow.videobox.confapp.AudioSessionMgr(); } return audioObjHeld; }
    private com.zipow.videobox.confapp.CmmAttentionTrackMgr attentionTrackAPIHeld;
    public com.zipow.videobox.confapp.CmmAttentionTrackMgr getAttentionTrackAPI() { if (attentionTrackAPIHeld == null) { attentionTrackAPIHeld = new com.zipow.videobox.confapp.CmmAttentionTrackMgr(); } return attentionTrackAPIHeld; }
    /** Ids of the chat messages with this user (0: the messages to everyone), oldest first; only unread ones if asked. */
    public synchronized java.lang.String[] getChatMessagesByUser(long userId, boolean unreadOnly) {
        java.util.List<java.lang.String> ids = new java.util.ArrayList<>();
        long me = myself == null ? 0L : myself.getNodeId();
        for (ConfChatMessage m : chatMessages.values()) {
            boolean with = userId == 0L ? m.getReceiverID() == 0L
                    : (m.getSenderID() == userId && m.getReceiverID() == me) || (m.getSenderID() == me && m.getReceiverID() == userId);
            if (with && !(unreadOnly && m.read)) {
                ids.add(m.getMessageID());
            }
        }
        return ids.toArray(new java.lang.String[0]);
    }
    public synchronized com.zipow.videobox.confapp.ConfChatMessage getChatMessageItemByID(java.lang.String id) { return chatMessages.get(id); }
    public synchronized void setChatMessageAsReaded(java.lang.String id) { ConfChatMessage m = chatMessages.get(id); if (m != null) { m.read = true; } }
    private com.zipow.videobox.confapp.qa.ZoomQAComponent qAComponentHeld;
    public com.zipow.videobox.confapp.qa.ZoomQAComponent getQAComponent() { if (qAComponentHeld == null) { qAComponentHeld = new com.zipow.videobox.confapp.qa.ZoomQAComponent(); } return qAComponentHeld; }
    public boolean handleUserCmd(int p0, long p1) { return false; }
    private com.zipow.videobox.confapp.ZoomRaiseHandInWebinar raiseHandAPIObjHeld;
    public com.zipow.videobox.confapp.ZoomRaiseHandInWebinar getRaiseHandAPIObj() { if (raiseHandAPIObjHeld == null) { raiseHandAPIObjHeld = new com.zipow.videobox.confapp.ZoomRaiseHandInWebinar(); } return raiseHandAPIObjHeld; }
    public boolean isViewOnlyMeeting() { return false; }
    public java.lang.String getMeetingTopic() { return null; }
    public boolean setMeetingTopic(java.lang.String p0) { return false; }
    private com.zipow.videobox.confapp.VideoSessionMgr videoObjHeld;
    public com.zipow.videobox.confapp.VideoSessionMgr getVideoObj() { if (videoObjHeld == null) { videoObjHeld = new com.zipow.videobox.confapp.VideoSessionMgr(); } return videoObjHeld; }
    public boolean isAllowAttendeeChat() { return false; }
    public int getClientWithoutOnHoldUserCount(boolean p0) { return 0; }
    public com.zipow.videobox.confapp.CmmUserList getUserList() { return null; }
    public boolean isUserOriginalorAltHost(java.lang.String p0) { return false; }
    public boolean canUnmuteMyVideo() { return false; }
    public byte[] getE2EMeetingSecureKey() { return null; }
    private com.zipow.videobox.confapp.bo.BOMgr bOMgrHeld;
    public com.zipow.videobox.confapp.bo.BOMgr getBOMgr() { if (bOMgrHeld == null) { bOMgrHeld = new com.zipow.videobox.confapp.bo.BOMgr(); } return bOMgrHeld; }
    public boolean canUnmuteMyself() { return false; }
    public void onUserRegisterWebinar(java.lang.String p0, java.lang.String p1, boolean p2) { }
    public void onUserInputPassword(java.lang.String p0, java.lang.String p1, boolean p2) { }
    public void onUserConfirmToJoin(boolean p0, java.lang.String p1) { }
    public void notifyConfLeaveReason(java.lang.String p0, boolean p1) { }
    private com.zipow.videobox.confapp.InterpretationMgr interpretationObjHeld;
    public com.zipow.videobox.confapp.InterpretationMgr getInterpretationObj() { if (interpretationObjHeld == null) { interpretationObjHeld = new com.zipow.videobox.confapp.InterpretationMgr(); } return interpretationObjHeld; }
    public java.lang.String[] getUnreadChatMessagesByUser(long p0, boolean p1) { return null; }
    private com.zipow.videobox.confapp.ConfDataHelper confDataHelperHeld;
    public com.zipow.videobox.confapp.ConfDataHelper getConfDataHelper() { if (confDataHelperHeld == null) { confDataHelperHeld = new com.zipow.videobox.confapp.ConfDataHelper(); } return confDataHelperHeld; }
    public boolean isUserOnHold(com.zipow.videobox.confapp.CmmUser p0) { return false; }
    /** Sends a chat message from the own user to a user (0: everyone); it is kept with the conference's messages, and the listeners hear of it as of any message received. */
    public synchronized void sendChatMessageTo(long receiver, java.lang.String text, boolean p2, boolean p3, long p4) {
        long me = myself == null ? 0L : myself.getNodeId();
        ConfChatMessage m = new ConfChatMessage("msg-" + (chatMessages.size() + 1), me, receiver, System.currentTimeMillis(), text);
        m.read = true;
        chatMessages.put(m.getMessageID(), m);
        SdkConfUIBridge.getInstance().notifyChatMessageReceived(m, myself == null ? null : myself.getScreenName());
    }
    private final java.util.Map<java.lang.String, ConfChatMessage> chatMessages = new java.util.LinkedHashMap<>();
    public java.lang.Object getBindPhoneUrlForRealNameAuth() { return null; }
    public java.lang.Object getSignUpUrlForRealNameAuth() { return null; }
    public void unbindTelephoneUser(long p0) { }
    public void onUserConfirmOptionalVanityURLs(java.lang.Object p0) { }
    public boolean isWebinarAttendee() { return false; }

    /* The stand-in engine: one conference at a time, with the local user only. */
    private boolean inConference;
    private CmmUser myself;
    private long meetingNumber;

    /**
     * Starts a conference: the bridge listeners hear "connecting" (2) and then the four join steps
     * (5, 6, 62, 8) that together mean "in meeting".
     */
    public void startConference(long meetingNumber, String screenName) {
        synchronized (this) {
            this.meetingNumber = meetingNumber;
            this.myself = new CmmUser(1L, screenName, false);
            this.inConference = true;
        }
        SdkConfUIBridge bridge = SdkConfUIBridge.getInstance();
        bridge.notifyConfStatusChanged(2);
        for (int step : new int[] {5, 6, 62, 8}) {
            bridge.notifyConfStatusChanged2(step, 0L);
        }
    }

    /** The number of the running conference, 0 when there is none. */
    public synchronized long getMeetingNumber() {
        return inConference ? meetingNumber : 0L;
    }

    /** Ends the running conference: "disconnecting" (14), then "leave complete" (1). */
    private void finishConference() {
        synchronized (this) {
            if (!inConference) {
                return;
            }
            inConference = false;
            myself = null;
            chatMessages.clear();
            qAComponentHeld = null;
            meetingNumber = 0L;
        }
        SdkConfUIBridge bridge = SdkConfUIBridge.getInstance();
        bridge.notifyConfStatusChanged(14);
        bridge.notifyConfStatusChanged2(1, 0L);
    }

    /* Host actions on a participant: the stand-in engine holds the local user only, so they change that user where they can. */
    public boolean expelUser(long userId) { return getUserById(userId) != null; }
    public boolean expelAttendee(java.lang.String jid) { return jid != null; }
    public boolean assignHost(long userId) { return getUserById(userId) != null; }
    public synchronized boolean changeUserName(long userId, java.lang.String name) {
        if (myself == null || myself.getNodeId() != userId) { return false; }
        myself = new CmmUser(userId, name, myself.isHost());
        return true;
    }
    public boolean changeAttendeeName(java.lang.String jid, java.lang.String name) { return jid != null && name != null; }
    /** Merges a participant's video (kind 1) or audio (kind 2) with their other connection. */
    public boolean mergeUser(int kind, long userId) { return getUserById(userId) != null; }
}
