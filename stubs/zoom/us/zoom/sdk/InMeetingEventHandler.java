/** Stand-in for the Zoom SDK class us.zoom.sdk.InMeetingEventHandler (not served by any registry): only the members this app calls. */
package us.zoom.sdk;

public interface InMeetingEventHandler {
    void a(java.lang.String p0, java.lang.String p1, boolean p2);
    void b(java.lang.String p0, java.lang.String p1);
}
