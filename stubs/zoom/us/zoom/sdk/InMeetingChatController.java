/** Stand-in for the Zoom SDK class us.zoom.sdk.InMeetingChatController (not served by any registry): only the members this app calls. */
package us.zoom.sdk;

public interface InMeetingChatController {
    boolean a();
}
