/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.ConfParams (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

public class ConfParams {
    private java.lang.String heldCustomMeetingId;
    public boolean isDisconnectAudioDisabled() { return false; }
    public void setCustomMeetingId(java.lang.String p0) { heldCustomMeetingId = p0; }
    public java.lang.String getCustomMeetingId() { return heldCustomMeetingId; }
}
