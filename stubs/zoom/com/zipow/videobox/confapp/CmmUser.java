/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.CmmUser (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

/**
 * Only node id, screen name and host flag hold data in this stub; every other getter gives a fixed
 * false, 0 or null.
 */
public class CmmUser {
    public int getEmojiReactionType() { return 0; }
    public int getEmojiReactionSkinTone() { return 0; }
    public com.zipow.videobox.confapp.ConfAppProtos.CmmAudioStatus getAudioStatusObj() { return null; }
    public boolean isHost() { return host; }
    public boolean isCoHost() { return false; }
    public java.lang.String getScreenName() { return screenName; }
    public boolean isPureCallInUser() { return false; }
    public boolean isH323User() { return false; }
    public java.lang.String getSmallPicPath() { return null; }
    public boolean canRecord() { return false; }
    public boolean inSilentMode() { return false; }
    public boolean getRaiseHandState() { return false; }
    public boolean videoCanMuteByHost() { return false; }
    public boolean videoCanUnmuteByHost() { return false; }
    public int getClientCapability() { return 0; }
    public boolean isBOModerator() { return false; }
    public com.zipow.videobox.confapp.ConfAppProtos.CmmVideoStatus getVideoStatusObj() { return null; }
    public long getNodeId() { return nodeId; }
    public boolean isHostCoHost() { return false; }
    public boolean isNoAudioClientUser() { return false; }
    public boolean isBoundTelClientUser() { return false; }
    public boolean isNoHostUser() { return false; }
    public boolean canActAsCoHost() { return false; }
    public boolean canActAsCCEditor() { return false; }
    public boolean canEditCC() { return false; }
    public boolean supportSwitchCam() { return false; }
    public java.lang.String getUserZoomID() { return null; }
    public boolean clientOSSupportRecord() { return false; }
    public boolean isInBOMeeting() { return false; }
    public boolean isViewOnlyUser() { return false; }
    public boolean isViewOnlyUserCanTalk() { return false; }
    public com.zipow.videobox.confapp.ConfAppProtos.CmmShareStatus getShareStatusObj() { return null; }
    public long getRaiseHandTimestamp() { return 0L; }
    public java.lang.String getUserFBID() { return null; }
    public boolean isInAttentionMode() { return false; }
    public java.lang.String getEmail() { return null; }
    private long nodeId;
    private String screenName;
    private boolean host;

    public CmmUser() {
    }

    /** A conference user as the stand-in engine creates it on joining. */
    public CmmUser(long nodeId, String screenName, boolean host) {
        this.nodeId = nodeId;
        this.screenName = screenName;
        this.host = host;
    }
}
