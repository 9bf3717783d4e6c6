/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.MonitorLogService (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class MonitorLogService {
    public static void eventTrack(java.lang.Object p0) { }
}
