/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.meeting.AudioOptionParcelItem (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp.meeting;

public class AudioOptionParcelItem {
    public java.util.List getmShowSelectedDialInCountries() { return null; }
    public boolean isCanEditCountry() { return false; }
    public java.lang.Object getmSelectedAudioType() { return null; }
    public boolean isIncludeTollFree() { return false; }
    public void setmSelectedAudioType(java.lang.Integer p0) { }
    public void setIncludeTollFree(boolean p0) { }
    public java.util.List getmAllDialInCountries() { return null; }
}
