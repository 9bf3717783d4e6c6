package app.meeting;

/**
 * A request, received during a phone call, to move the call into a meeting.
 */
public class MeetingRequest {
    public final String callId;
    public final long meetingNumber;
    public final String password;

    public MeetingRequest(String callId, long meetingNumber, String password) {
        this.callId = callId;
        this.meetingNumber = meetingNumber;
        this.password = password;
    }
}
