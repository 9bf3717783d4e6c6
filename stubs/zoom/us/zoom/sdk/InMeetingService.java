/** Stand-in for the Zoom SDK class us.zoom.sdk.InMeetingService (not served by any registry): only the members this app calls. */
package us.zoom.sdk;

/**
 * The four controller getters are default methods that simply return what the matching
 * single-letter method gives.
 */
public interface InMeetingService {
    us.zoom.sdk.InMeetingVideoController a();
    java.util.List<java.lang.Long> b();
    app.meeting.ShareListeners c();
    app.meeting.SessionState d(long p0);
    void e(app.meeting.MeetingEventListener p0);
    void f(app.meeting.MeetingEventListener p0);
    boolean g();
    long h();
    int i();
    us.zoom.sdk.InMeetingAudioController j();
    us.zoom.sdk.InMeetingBOController k();
    boolean l(long p0);
    us.zoom.sdk.InMeetingChatController m();
    long n();
    default us.zoom.sdk.InMeetingVideoController getInMeetingVideoController() { return a(); }
    default us.zoom.sdk.InMeetingAudioController getInMeetingAudioController() { return j(); }
    default us.zoom.sdk.InMeetingBOController getInMeetingBOController() { return k(); }
    default us.zoom.sdk.InMeetingChatController getInMeetingChatController() { return m(); }
}
