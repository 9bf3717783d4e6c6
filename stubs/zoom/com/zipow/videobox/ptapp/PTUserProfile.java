/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.PTUserProfile (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class PTUserProfile {
    public com.zipow.videobox.ptapp.PTAppProtos.CountryCodelistProto getCallinCountryCodes() { return null; }
    public com.zipow.videobox.ptapp.MeetingInfoProtos.AvailableDialinCountry getAvailableDiallinCountry() { return null; }
    public boolean isDisablePSTN() { return false; }
    public boolean isScheduleAudioBothDisabled() { return false; }
    public boolean hasSelfTelephony() { return false; }
}
