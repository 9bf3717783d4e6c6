/** Stand-in for the Zoom SDK class com.zipow.videobox.util.DesktopModeReceiver (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class DesktopModeReceiver {
    public static interface DesktopModeListener extends us.zoom.androidlib.util.IListener {
    }
}
