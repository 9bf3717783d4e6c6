/*
 * Plain holder for a recording's label, text, state flags, type and duration.
 */
package app.sip.ui;

public class SipRecordingInfo {
	public String label;
	public boolean visible;
	public String text;
	public boolean enabled;
	public int type;
	public long duration;
	public boolean isDownloading;
}
