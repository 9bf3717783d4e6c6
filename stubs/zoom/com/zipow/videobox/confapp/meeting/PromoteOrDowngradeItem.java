/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.meeting.PromoteOrDowngradeItem (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp.meeting;

public class PromoteOrDowngradeItem {
    /** The participant (an attendee item of the app, or a user) and 1 promote / 2 downgrade. */
    public final java.lang.Object target;
    public final int type;
    public PromoteOrDowngradeItem(java.lang.Object target, int type) { this.target = target; this.type = type; }
    /** The item for the meeting user, or null when there is no such user. */
    public static com.zipow.videobox.confapp.meeting.PromoteOrDowngradeItem getPromoteAttendeeItem(long p0, int p1) {
        com.zipow.videobox.confapp.CmmUser user = com.zipow.videobox.confapp.ConfMgr.getInstance().getUserById(p0);
        return user == null ? null : new PromoteOrDowngradeItem(user, p1);
    }
    public java.lang.String getLabel() { return null; }
}
