/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.MeetingHelper (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class MeetingHelper {
    public void setAlwaysMobileVideoOn(boolean p0) { }
    public void setAlwaysUsePMI(boolean p0) { }
    public com.zipow.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto getMeetingItemByNumber(long p0) { return null; }
}
