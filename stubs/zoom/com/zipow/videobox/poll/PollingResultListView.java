/** Stand-in for the Zoom SDK class com.zipow.videobox.poll.PollingResultListView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.poll;

public class PollingResultListView {
    public java.lang.Object f;
}
