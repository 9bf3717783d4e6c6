/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.PTApp (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class PTApp {
    private static PTApp instance;
    public static synchronized com.zipow.videobox.ptapp.PTApp getInstance() { if (instance == null) { instance = new PTApp(); } return instance; }
    public boolean isFileTypeAllowSendInChat(java.lang.String p0) { return false; }
    public boolean isWebSignedOn() { return false; }
    public com.zipow.videobox.ptapp.IMHelper getIMHelper() { return null; }
    public boolean isAuthenticating() { return false; }
    public int getPTLoginType() { return 0; }
    public boolean autoSignin() { return false; }
    public void setRencentJid(java.lang.String p0) { }
    public com.zipow.videobox.ptapp.ABContactsHelper getABContactsHelper() { return null; }
    public com.zipow.videobox.ptapp.PTUserProfile getCurrentUserProfile() { return null; }
    public com.zipow.videobox.ptapp.mm.ZoomMessenger getZoomMessenger() { return null; }
    public com.zipow.videobox.ptapp.FBAuthHelper getFBAuthHelper() { return null; }
    public java.lang.Object uploadFeedback(int p0, int p1, long p2, java.lang.String p3, java.lang.String p4, boolean p5) { return null; }
    public com.zipow.videobox.ptapp.PTSettingHelper getSettingHelper() { return null; }
    public boolean isPhoneNumberRegistered() { return false; }
    public com.zipow.videobox.ptapp.MeetingHelper getMeetingHelper() { return null; }
    public com.zipow.videobox.ptapp.mm.NotificationSettingMgr getNotificationSettingMgr() { return null; }
    public void startVideoCallWithRoomSystem(com.zipow.videobox.ptapp.RoomDevice p0, int p1, long p2) { }
    public int getCallStatus() { return 0; }
    public boolean getActiveMeetingItem() { return false; }
    public java.lang.String getMaxChatGroupBuddyNumber() { return null; }
    public java.lang.String getMarketplaceURL() { return null; }
    public com.zipow.videobox.ptapp.ZoomProductHelper getZoomProductHelper() { return null; }
    public com.zipow.videobox.common.pt.ZMNativeSsoCloudInfo getSSOCloudInfo() { return null; }
    public boolean isEnableCloudSwitch() { return false; }
    public void setSSOURL(java.lang.String p0, int p1) { }
    public java.lang.Object querySSOVanityURL(java.lang.String p0) { return null; }
    public boolean isFileTransferDisabled() { return false; }
    public void dispatchIdleMessage() { }
    public boolean isDirectCallAvailable() { return false; }
    public void setTokenExpired(boolean p0) { }
    public boolean hasActiveCall() { return false; }
    public boolean isSdkEnableCustomizedUI() { return false; }
    public long getActiveMeetingNo() { return 0L; }
    public boolean handleZoomWebUrl(java.lang.String p0) { return false; }
    public void forceSyncLeaveCurrentCall() { }
    public java.lang.String getMyName() { return null; }
    public boolean hasZoomMessenger() { return false; }
    public boolean isCurrentLoginTypeSupportIM() { return false; }
    public boolean isShowPresentToRoomCancelStatus() { return false; }
    public void setShowPresentToRoomCancelStatus(boolean p0) { }
    public com.zipow.videobox.ptapp.mm.MMFileContentMgr getZoomFileContentMgr() { return null; }
    public com.zipow.videobox.ptapp.mm.ZoomMessageTemplate getZoomMessageTemplate() { return null; }
    public com.zipow.videobox.sip.server.ISIPCallAPI getSipCallAPI() { return null; }
    public boolean hasMessenger() { return false; }
    public com.zipow.videobox.sip.CallHistoryMgr getCallHistoryMgr() { return null; }
}
