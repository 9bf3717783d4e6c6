/** Stand-in for the Zoom SDK class us.zoom.sdk.MeetingService (not served by any registry): only the members this app calls. */
package us.zoom.sdk;

public interface MeetingService {
    long a();
    void b(app.meeting.MeetingStatusListener p0);
    void c(app.meeting.MeetingStatusListener p0);
    void d(boolean p0);
    void e();
    boolean f(java.lang.String p0);
    us.zoom.sdk.MeetingStatus getMeetingStatus();
}
