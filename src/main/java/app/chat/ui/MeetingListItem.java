package app.chat.ui;

import android.content.Context;

import com.zipow.videobox.ConfActivity;

import java.io.Serializable;

import us.zoom.androidlib.app.ZMActivity;

/**
 * A meeting of the user's meeting list (the "meetingItem" passed to the edit screen): its number or personal
 * link, topic, start time, whether it is a Zoom meeting and whether the user hosts it.
 */
public class MeetingListItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public long meetingNumber;
    public String personalLink;
    public String topic;
    public long startTime;
    public boolean zoomMeeting = true;
    public boolean host;

    /** Starts the meeting when the user hosts it, else joins it; needs an activity as context. */
    public static void execute(MeetingListItem meeting, Context context) {
        if (meeting == null || !(context instanceof ZMActivity)) {
            return;
        }
        ZMActivity activity = (ZMActivity) context;
        if (meeting.host) {
            ConfActivity.startMeeting(activity, meeting.meetingNumber, meeting.personalLink);
        } else {
            ConfActivity.checkExistingCallAndJoinMeeting(activity, meeting.meetingNumber, meeting.personalLink, null, null);
        }
    }

    /* The getters the meeting list reads. */
    public long getStartTime() { return startTime; }
    public String getTopic() { return topic; }
    public boolean isZoomMeeting() { return zoomMeeting; }
    public long getMeetingNumber() { return meetingNumber; }
    public String getPersonalLink() { return personalLink; }
    public boolean isHost() { return host; }
}
