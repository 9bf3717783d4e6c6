/** Stand-in for the Zoom SDK class us.zoom.sdk.MeetingSettingsHelper (not served by any registry): only the members this app calls. */
package us.zoom.sdk;

public interface MeetingSettingsHelper {
    void a(boolean p0);
    void b(boolean p0);
    void c(us.zoom.sdk.CustomizedNotificationData p0, app.meeting.IntentHandler p1);
    void d(boolean p0);
    void e(java.lang.String p0);
}
