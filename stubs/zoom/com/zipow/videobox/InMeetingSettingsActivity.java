/** Stand-in for the Zoom SDK class com.zipow.videobox.InMeetingSettingsActivity (not served by any registry): only the members this app calls. */
package com.zipow.videobox;

public class InMeetingSettingsActivity extends us.zoom.androidlib.app.ZMActivity {
}
