/** Stand-in for the Zoom SDK class us.zoom.sdk.InMeetingBOController (not served by any registry): only the members this app calls. */
package us.zoom.sdk;

public interface InMeetingBOController {
    boolean a();
    void b(app.meeting.BORightsListener p0);
    us.zoom.sdk.IBOAttendee c();
    void d(app.meeting.BORightsListener p0);
    boolean e();
}
