/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.ConfMgr (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

public class ConfMgr {
    private static ConfMgr instance;
    public static synchronized com.zipow.videobox.confapp.ConfMgr getInstance() { if (instance == null) { instance = new ConfMgr(); } return instance; }
    public boolean isAllowAttendeeViewAllQuestion() { return false; }
    public boolean isAllowAttendeeAnswerQuestion() { return false; }
    public boolean isAllowAttendeeUpvoteQuestion() { return false; }
    public com.zipow.videobox.confapp.CmmConfContext getConfContext() { return null; }
    public boolean isNoVideoMeeting() { return false; }
    public com.zipow.videobox.confapp.CmmConfStatus getConfStatusObj() { return null; }
    public com.zipow.videobox.confapp.CmmUser getUserById(long p0) { return null; }
    public com.zipow.videobox.confapp.CmmUser getUserById(java.lang.Long p0) { return null; }
    public void endConference() { }
    public void leaveConference() { }
    public boolean handleConfCmd(int p0) { return false; }
    public boolean isAllowAskQuestionAnonymously() { return false; }
    public com.zipow.videobox.confapp.CmmUser getMyself() { return null; }
    public com.zipow.videobox.confapp.ShareSessionMgr getShareObj() { return null; }
    public com.zipow.videobox.confapp.RecordMgr getRecordMgr() { return null; }
    public boolean isConfConnected() { return false; }
    public com.zipow.videobox.confapp.AudioSessionMgr getAudioObj() { return null; }
    public com.zipow.videobox.confapp.CmmAttentionTrackMgr getAttentionTrackAPI() { return null; }
    public java.lang.String[] getChatMessagesByUser(long p0, boolean p1) { return null; }
    public com.zipow.videobox.confapp.ConfChatMessage getChatMessageItemByID(java.lang.String p0) { return null; }
    public void setChatMessageAsReaded(java.lang.String p0) { }
    public com.zipow.videobox.confapp.qa.ZoomQAComponent getQAComponent() { return null; }
    public boolean handleUserCmd(int p0, long p1) { return false; }
    public com.zipow.videobox.confapp.ZoomRaiseHandInWebinar getRaiseHandAPIObj() { return null; }
    public boolean isViewOnlyMeeting() { return false; }
    public java.lang.String getMeetingTopic() { return null; }
    public boolean setMeetingTopic(java.lang.String p0) { return false; }
    public com.zipow.videobox.confapp.VideoSessionMgr getVideoObj() { return null; }
    public boolean isAllowAttendeeChat() { return false; }
    public int getClientWithoutOnHoldUserCount(boolean p0) { return 0; }
    public com.zipow.videobox.confapp.CmmUserList getUserList() { return null; }
    public boolean isUserOriginalorAltHost(java.lang.String p0) { return false; }
    public boolean canUnmuteMyVideo() { return false; }
    public java.lang.String getE2EMeetingSecureKey() { return null; }
    public com.zipow.videobox.confapp.bo.BOMgr getBOMgr() { return null; }
    public boolean canUnmuteMyself() { return false; }
    public void onUserRegisterWebinar(java.lang.String p0, java.lang.String p1, boolean p2) { }
    public void onUserInputPassword(java.lang.String p0, java.lang.String p1, boolean p2) { }
    public void onUserConfirmToJoin(boolean p0, java.lang.String p1) { }
    public void notifyConfLeaveReason(java.lang.String p0, boolean p1) { }
    public com.zipow.videobox.confapp.InterpretationMgr getInterpretationObj() { return null; }
    public java.lang.String[] getUnreadChatMessagesByUser(long p0, boolean p1) { return null; }
    public java.lang.Object getConfDataHelper() { return null; }
    public boolean isUserOnHold(com.zipow.videobox.confapp.CmmUser p0) { return false; }
    public void sendChatMessageTo(long p0, java.lang.String p1, boolean p2, boolean p3, long p4) { }
    public java.lang.Object getBindPhoneUrlForRealNameAuth() { return null; }
    public java.lang.Object getSignUpUrlForRealNameAuth() { return null; }
    public void unbindTelephoneUser(long p0) { }
    public void onUserConfirmOptionalVanityURLs(java.lang.Object p0) { }
    public boolean isWebinarAttendee() { return false; }
}
