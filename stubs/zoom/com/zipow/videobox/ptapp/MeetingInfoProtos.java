/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.MeetingInfoProtos (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

/**
 * Each getter here returns a fixed null, false or zero, unlike the SDK's, which return what its
 * engine filled in for the meeting or country.
 */
public class MeetingInfoProtos {
    public static class AvailableDialinCountry {
        public boolean getEnableShowIncludeTollfree() { return false; }
    }
    public static class CountryCode {
        public java.lang.String getName() { return null; }
        public java.lang.String getNumber() { return null; }
        public java.lang.String getCode() { return null; }
        public java.lang.String getId() { return null; }
    }
    public static class MeetingInfoProto {
        public com.zipow.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto.MeetingType getType() { return null; }
        public boolean getHostVideoOff() { return false; }
        public boolean getAttendeeVideoOff() { return false; }
        public boolean getCanJoinBeforeHost() { return false; }
        public boolean getUsePmiAsMeetingID() { return false; }
        public long getStartTime() { return 0L; }
        public int getDuration() { return 0; }
        public java.lang.String getTimeZoneId() { return null; }
        public java.util.List getCallinCountryCodesList() { return null; }
        public boolean getIsSelfTelephonyOn() { return false; }
        public java.lang.String getWebinarRegUrl() { return null; }
        public static enum MeetingType {
            NORMAL, REPEAT;
        }
    }
}
