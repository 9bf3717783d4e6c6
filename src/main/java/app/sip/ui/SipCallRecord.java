package app.sip.ui;

import java.util.List;

import us.zoom.androidlib.util.StringUtil;

/**
 * One voicemail: the caller, when it was left, whether it was heard, and its recordings.
 */
public class SipCallRecord {
    public String id;
    public boolean unread;
    public String name;
    public String number;
    public String contentDescription;
    /** The number spelled out for accessibility, built on first bind. */
    public String subtitle;
    /** When the voicemail was left, in seconds. */
    public long timestamp;
    public List<SipRecordingInfo> recordings;
    /** The caller's number is withheld. */
    public boolean restricted;
    public String pbxExtension;
    public int mailboxCount;

    /** The caller's name, or the number when there is no name. */
    public String getDisplayName() {
        return StringUtil.m(name) ? number : name;
    }
}
