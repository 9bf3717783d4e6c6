package app.chat.ui;

/**
 * A scheduled meeting as the meeting list holds it: the settings its tracking event reports.
 */
public class ScheduledMeetingItem {
    public boolean recurring;
    public boolean hostVideoOff;
    public boolean attendeeVideoOff;
    public boolean canJoinBeforeHost;
    public boolean usePmiAsMeetingId;
    public long startTime;
    /** In minutes. */
    public int duration;
    public String timeZoneId;
}
