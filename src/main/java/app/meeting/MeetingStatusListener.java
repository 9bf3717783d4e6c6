/*
 * Callback for meeting status changes, carrying the new status and two error codes.
 */
package app.meeting;

import us.zoom.androidlib.util.IListener;
import us.zoom.sdk.MeetingStatus;

public interface MeetingStatusListener extends IListener {
    void onMeetingStatusChanged(MeetingStatus status, int errorCode, int internalErrorCode);
}
