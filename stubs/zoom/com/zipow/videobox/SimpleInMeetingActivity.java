/** Stand-in for the Zoom SDK class com.zipow.videobox.SimpleInMeetingActivity (not served by any registry): only the members this app calls. */
package com.zipow.videobox;

public class SimpleInMeetingActivity extends com.zipow.videobox.SimpleActivity {
}
