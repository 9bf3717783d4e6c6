/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.PTAppProtos (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

/**
 * Every getter in these messages returns a fixed null or zero, except an invitation's caller name,
 * which is the one given to its constructor; the SDK's messages carry the engine's data instead.
 */
public class PTAppProtos {
    public static class CmmSIPCallRemoteMemberProto {
        public java.lang.String getDisplayNumber() { return null; }
    }
    public static class CommentDataResult {
        public long getCurrState() { return 0L; }
    }
    public static class CountryCodePT {
        public java.lang.String getCode() { return null; }
        public java.lang.String getId() { return null; }
        public java.lang.String getName() { return null; }
        public java.lang.String getNumber() { return null; }
        public java.lang.String getDisplaynumber() { return null; }
        public int getCalltype() { return 0; }
    }
    public static class CountryCodelistProto {
        public java.util.List getCallinCountryCodesList() { return null; }
    }
    public static class GiphyMsgInfo {
        public java.lang.String getPcUrl() { return null; }
        public java.lang.String getMobileUrl() { return null; }
    }
    /** A call to the user from one caller (the stand-in engine has no group calls). */
    public static class InvitationItem implements java.io.Serializable {
        private final java.lang.String fromUserScreenName;
        public InvitationItem(java.lang.String fromUserScreenName) { this.fromUserScreenName = fromUserScreenName; }
        public java.lang.String getGroupID() { return null; }
        public java.lang.String getGroupName() { return null; }
        public java.lang.Object getGroupmembercount() { return null; }
        public java.lang.String getFromUserScreenName() { return fromUserScreenName; }
    }
    public static class LocalStorageTimeInterval {
        public long getYear() { return 0L; }
        public long getMonth() { return 0L; }
        public long getDay() { return 0L; }
    }
    public static class RobotCommand {
        public java.lang.String getCommand() { return null; }
        public java.lang.String getJid() { return null; }
        public java.lang.String getShortDescription() { return null; }
    }
    public static class ThreadDataResult {
        public long getCurrState() { return 0L; }
    }
}
