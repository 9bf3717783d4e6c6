package app.sip.ui;

import us.zoom.androidlib.util.StringUtil;

/**
 * One entry of the phone call history: who called whom, when, how it ended, and its recording.
 */
public class CallHistoryItem {
    public String id;
    public boolean missed;
    public boolean incoming;
    public String fromName;
    public String fromNumber;
    public String toName;
    public String toNumber;
    /** The number spelled out for accessibility, built on first bind. */
    public String contentDescription;
    public boolean hasRecording;
    public SipRecordingInfo recordingInfo;
    /** When the call took place, in seconds. */
    public long timeSeconds;
    /** The call's length, in seconds. */
    public long callDuration;
    public int callType;
    public int callStatus;
    public String peerName;
    public String peerLabel;
    public String inboundTag;
    public String outboundTag;
    public String selfNumber;
    public String ownerNumber;
    public String ownerName;
    public boolean numberHidden;

    /** The other party's name, or its number when the name is empty. */
    public String getDisplayName() {
        String name = incoming ? fromName : toName;
        return StringUtil.m(name) ? getDisplayNumber() : name;
    }

    /** The other party's number. */
    public String getDisplayNumber() {
        return incoming ? fromNumber : toNumber;
    }
}
