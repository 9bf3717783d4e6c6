/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.MeetingInfoProtos (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class MeetingInfoProtos {
    public static class AvailableDialinCountry {
        public boolean getEnableShowIncludeTollfree() { return false; }
    }
    public static class CountryCode {
        public java.lang.String getName() { return null; }
        public java.lang.String getNumber() { return null; }
        public java.lang.Object getCode() { return null; }
        public java.lang.Object getId() { return null; }
    }
    public static class MeetingInfoProto {
        public static java.lang.Object MeetingType;
        public java.lang.Object getType() { return null; }
        public boolean getHostVideoOff() { return false; }
        public boolean getAttendeeVideoOff() { return false; }
        public java.lang.Object getCanJoinBeforeHost() { return null; }
        public java.lang.String getUsePmiAsMeetingID() { return null; }
        public java.lang.Object getStartTime() { return null; }
        public java.lang.Object getDuration() { return null; }
        public java.lang.Object getTimeZoneId() { return null; }
        public java.util.List getCallinCountryCodesList() { return null; }
        public boolean getIsSelfTelephonyOn() { return false; }
        public java.lang.String getWebinarRegUrl() { return null; }
    }
}
