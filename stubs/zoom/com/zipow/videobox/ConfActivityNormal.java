/** Stand-in for the Zoom SDK class com.zipow.videobox.ConfActivityNormal (not served by any registry): only the members this app calls. */
package com.zipow.videobox;

public class ConfActivityNormal extends com.zipow.videobox.ConfActivity {
}
