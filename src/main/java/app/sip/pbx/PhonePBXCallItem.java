package app.sip.pbx;

import app.sip.ui.SipRecordingInfo;

/**
 * A history entry or voicemail as the details panel shows it.
 */
public class PhonePBXCallItem {
    public String id;
    public String displayName;
    public String displayNumber;
    public String number;
    /** When the call took place, in seconds. */
    public long createTime;
    public boolean isUnread;
    /** A call recording rather than a voicemail. */
    public boolean isRecording;
    public boolean isInbound;
    public boolean isRestricted;
    public SipRecordingInfo recording;
}
