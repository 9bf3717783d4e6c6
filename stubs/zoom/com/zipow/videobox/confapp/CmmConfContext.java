/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.CmmConfContext (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

/**
 * Every getter here gives a fixed false, 0 or null, except getAppContextParams, which returns the
 * last list passed to setAppContextParams; no actual meeting setting is ever read.
 */
public class CmmConfContext {
    private us.zoom.androidlib.util.ParamsList heldAppContextParams;
    public boolean isWebinar() { return false; }
    public boolean isEmojiReactionEnabled() { return false; }
    public com.zipow.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto getMeetingItem() { return null; }
    public boolean isMMRSupportViewOnlyClient() { return false; }
    public boolean isChatOff() { return false; }
    public boolean isPrivateChatOFF() { return false; }
    public boolean isMeetingSupportSilentMode() { return false; }
    public boolean isBindTelephoneUserEnable() { return false; }
    public boolean isUnbindTelephoneUserEnable() { return false; }
    public boolean canActAsCCEditor() { return false; }
    public boolean isMeetingSupportCameraControl() { return false; }
    public boolean isAuthLocalRecordDisabled() { return false; }
    public boolean isLocalRecordDisabled() { return false; }
    public boolean isRecordDisabled() { return false; }
    public boolean supportPutUserinWaitingListUponEntryFeature() { return false; }
    public boolean canUpgradeThisFreeMeeting() { return false; }
    public boolean inSilentMode() { return false; }
    public us.zoom.androidlib.util.ParamsList getAppContextParams() { return heldAppContextParams; }
    public void setAppContextParams(us.zoom.androidlib.util.ParamsList p0) { heldAppContextParams = p0; }
    public long getConfOption() { return 0L; }
    public java.lang.Object getOldMuteMyselfFlag(long p0) { return null; }
    public boolean isAllowAttendeeViewAllQuestionChangable() { return false; }
    public boolean isAllowAttendeeUpvoteQuestionChangable() { return false; }
    public boolean isAllowAttendeeAnswerQuestionChangable() { return false; }
    public boolean isAutoCMRForbidManualStop() { return false; }
    public boolean getOrginalHost() { return false; }
    public boolean isLiveTranscriptionFeatureOn() { return false; }
    public boolean isClosedCaptionOn() { return false; }
    public java.lang.String getVanityMeetingID() { return null; }
    public com.zipow.videobox.confapp.ConfAppProtos.VanityURLInfoList getMultiVanityURLs() { return null; }
    public boolean isQANDAOFF() { return false; }
}
