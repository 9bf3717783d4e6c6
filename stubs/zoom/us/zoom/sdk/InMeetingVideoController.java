/** Stand-in for the Zoom SDK class us.zoom.sdk.InMeetingVideoController (not served by any registry): only the members this app calls. */
package us.zoom.sdk;

public interface InMeetingVideoController {
    int e(boolean p0);
    boolean a();
    boolean b();
    boolean c(int p0);
    long d();
}
