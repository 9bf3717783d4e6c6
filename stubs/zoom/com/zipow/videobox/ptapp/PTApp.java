/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.PTApp (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class PTApp {
    private boolean heldShowPresentToRoomCancelStatus;
    private static PTApp instance;
    public static synchronized com.zipow.videobox.ptapp.PTApp getInstance() { if (instance == null) { instance = new PTApp(); } return instance; }
    /**
     * Members with a literal body return that fixed value whatever has happened before, where the
     * SDK asks its running engine, so sign-in, call and messenger checks here always read as off,
     * zero or null.
     */
    public boolean isFileTypeAllowSendInChat(java.lang.String p0) { return false; }
    public boolean isWebSignedOn() { return false; }
    private com.zipow.videobox.ptapp.IMHelper iMHelperHeld;
    public com.zipow.videobox.ptapp.IMHelper getIMHelper() { if (iMHelperHeld == null) { iMHelperHeld = new com.zipow.videobox.ptapp.IMHelper(); } return iMHelperHeld; }
    public boolean isAuthenticating() { return false; }
    public int getPTLoginType() { return 0; }
    public boolean autoSignin() { return false; }
    public void setRencentJid(java.lang.String p0) { }
    private com.zipow.videobox.ptapp.ABContactsHelper aBContactsHelperHeld;
    public com.zipow.videobox.ptapp.ABContactsHelper getABContactsHelper() { if (aBContactsHelperHeld == null) { aBContactsHelperHeld = new com.zipow.videobox.ptapp.ABContactsHelper(); } return aBContactsHelperHeld; }
    private com.zipow.videobox.ptapp.PTUserProfile currentUserProfileHeld;
    public com.zipow.videobox.ptapp.PTUserProfile getCurrentUserProfile() { if (currentUserProfileHeld == null) { currentUserProfileHeld = new com.zipow.videobox.ptapp.PTUserProfile(); } return currentUserProfileHeld; }
    private com.zipow.videobox.ptapp.mm.ZoomMessenger zoomMessengerHeld;
    public com.zipow.videobox.ptapp.mm.ZoomMessenger getZoomMessenger() { if (zoomMessengerHeld == null) { zoomMessengerHeld = new com.zipow.videobox.ptapp.mm.ZoomMessenger(); } return zoomMessengerHeld; }
    private com.zipow.videobox.ptapp.FBAuthHelper fBAuthHelperHeld;
    public com.zipow.videobox.ptapp.FBAuthHelper getFBAuthHelper() { if (fBAuthHelperHeld == null) { fBAuthHelperHeld = new com.zipow.videobox.ptapp.FBAuthHelper(); } return fBAuthHelperHeld; }
    public java.lang.Object uploadFeedback(int p0, int p1, long p2, java.lang.String p3, java.lang.String p4, boolean p5) { return null; }
    private com.zipow.videobox.ptapp.PTSettingHelper settingHelperHeld;
    public com.zipow.videobox.ptapp.PTSettingHelper getSettingHelper() { if (settingHelperHeld == null) { settingHelperHeld = new com.zipow.videobox.ptapp.PTSettingHelper(); } return settingHelperHeld; }
    public boolean isPhoneNumberRegistered() { return false; }
    private com.zipow.videobox.ptapp.MeetingHelper meetingHelperHeld;
    public com.zipow.videobox.ptapp.MeetingHelper getMeetingHelper() { if (meetingHelperHeld == null) { meetingHelperHeld = new com.zipow.videobox.ptapp.MeetingHelper(); } return meetingHelperHeld; }
    private com.zipow.videobox.ptapp.mm.NotificationSettingMgr notificationSettingMgrHeld;
    public com.zipow.videobox.ptapp.mm.NotificationSettingMgr getNotificationSettingMgr() { if (notificationSettingMgrHeld == null) { notificationSettingMgrHeld = new com.zipow.videobox.ptapp.mm.NotificationSettingMgr(); } return notificationSettingMgrHeld; }
    public void startVideoCallWithRoomSystem(com.zipow.videobox.ptapp.RoomDevice p0, int p1, long p2) { }
    public int getCallStatus() { return 0; }
    public java.lang.Object getActiveMeetingItem() { return null; }
    public int getMaxChatGroupBuddyNumber() { return 0; }
    public java.lang.String getMarketplaceURL() { return null; }
    private com.zipow.videobox.ptapp.ZoomProductHelper zoomProductHelperHeld;
    public com.zipow.videobox.ptapp.ZoomProductHelper getZoomProductHelper() { if (zoomProductHelperHeld == null) { zoomProductHelperHeld = new com.zipow.videobox.ptapp.ZoomProductHelper(); } return zoomProductHelperHeld; }
    public com.zipow.videobox.common.pt.ZMNativeSsoCloudInfo getSSOCloudInfo() { return null; }
    public boolean isEnableCloudSwitch() { return false; }
    public void setSSOURL(java.lang.String p0, int p1) { }
    public java.lang.String querySSOVanityURL(java.lang.String p0) { return null; }
    public boolean isFileTransferDisabled() { return false; }
    public void dispatchIdleMessage() { }
    public boolean isDirectCallAvailable() { return false; }
    public void setTokenExpired(boolean p0) { }
    public boolean hasActiveCall() { return false; }
    public boolean isSdkEnableCustomizedUI() { return false; }
    public long getActiveMeetingNo() { return com.zipow.videobox.confapp.ConfMgr.getInstance().getMeetingNumber(); }
    /**
     * Joins the meeting a join link names (".../j/<number>" or "confno=<number>", with an optional
     * "uname=<name>"). False when the link names no meeting, a failed join the conference listeners hear of.
     */
    public boolean handleZoomWebUrl(java.lang.String p0) {
        if (p0 == null) {
            return false;
        }
        android.net.Uri uri = android.net.Uri.parse(p0);
        String number = uri.getQueryParameter("confno");
        java.util.List<String> segments = uri.getPathSegments();
        int index = segments.indexOf("j");
        if (number == null && index >= 0 && index + 1 < segments.size()) {
            number = segments.get(index + 1);
        }
        if (number == null || !number.matches("\\d+")) {
            // "failed" (2), with the reason "meeting does not exist" (15)
            com.zipow.videobox.confapp.SdkConfUIBridge.getInstance().notifyConfStatusChanged2(2, 15L);
            return false;
        }
        String name = uri.getQueryParameter("uname");
        com.zipow.videobox.confapp.ConfMgr.getInstance().startConference(Long.parseLong(number), name == null ? "" : name);
        return true;
    }
    public void forceSyncLeaveCurrentCall() { }
    public java.lang.String getMyName() { return null; }
    public boolean hasZoomMessenger() { return false; }
    public boolean isCurrentLoginTypeSupportIM() { return false; }
    public boolean isShowPresentToRoomCancelStatus() { return heldShowPresentToRoomCancelStatus; }
    public void setShowPresentToRoomCancelStatus(boolean p0) { heldShowPresentToRoomCancelStatus = p0; }
    private com.zipow.videobox.ptapp.mm.MMFileContentMgr zoomFileContentMgrHeld;
    public com.zipow.videobox.ptapp.mm.MMFileContentMgr getZoomFileContentMgr() { if (zoomFileContentMgrHeld == null) { zoomFileContentMgrHeld = new com.zipow.videobox.ptapp.mm.MMFileContentMgr(); } return zoomFileContentMgrHeld; }
    private com.zipow.videobox.ptapp.mm.ZoomMessageTemplate zoomMessageTemplateHeld;
    public com.zipow.videobox.ptapp.mm.ZoomMessageTemplate getZoomMessageTemplate() { if (zoomMessageTemplateHeld == null) { zoomMessageTemplateHeld = new com.zipow.videobox.ptapp.mm.ZoomMessageTemplate(); } return zoomMessageTemplateHeld; }
    private com.zipow.videobox.sip.server.ISIPCallAPI sipCallAPIHeld;
    public com.zipow.videobox.sip.server.ISIPCallAPI getSipCallAPI() { if (sipCallAPIHeld == null) { sipCallAPIHeld = new com.zipow.videobox.sip.server.ISIPCallAPI(); } return sipCallAPIHeld; }
    public boolean hasMessenger() { return false; }
    private com.zipow.videobox.sip.CallHistoryMgr callHistoryMgrHeld;
    public com.zipow.videobox.sip.CallHistoryMgr getCallHistoryMgr() { if (callHistoryMgrHeld == null) { callHistoryMgrHeld = new com.zipow.videobox.sip.CallHistoryMgr(); } return callHistoryMgrHeld; }

    /**
     * The domain and the sink are only stored: no member here reads either, so neither changes any
     * later call, whereas the SDK directs its server requests to the configured domain.
     */
    private String zoomDomain;
    private Object sdkSink;

    public void setPTAppAPI4SDKSink(Object sink) {
        this.sdkSink = sink;
    }

    public void configZoomDomain(String domain) {
        this.zoomDomain = domain;
    }

    /**
     * Authenticates the SDK. There is no Zoom server behind the stand-in: a JWT token, or an app
     * key with its secret, is accepted and reported as success (0) to the auth listeners.
     */
    public boolean sdk_Auth(String appKey, String appSecret, String jwtToken) {
        boolean hasCredentials = (jwtToken != null && !jwtToken.isEmpty())
                || (appKey != null && !appKey.isEmpty() && appSecret != null && !appSecret.isEmpty());
        if (!hasCredentials) {
            return false;
        }
        // Missing credentials only make this return false, and no auth listener hears of it; a
        // nonzero code, which the SDK reports for a failed authentication, never reaches the
        // listeners from here.
        PTUI.getInstance().notifySDKAuth(0);
        return true;
    }
}
