/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.meeting.PromoteOrDowngradeItem (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp.meeting;

public class PromoteOrDowngradeItem {
    public com.zipow.videobox.confapp.meeting.PromoteOrDowngradeItem getPromoteAttendeeItem(long p0, int p1) { return null; }
    public java.lang.String getLabel() { return null; }
}
