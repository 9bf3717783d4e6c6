/** Stand-in for the Zoom SDK class com.zipow.videobox.util.ActivityStartHelper (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/** Starts the given activity from the caller's context; a caller that is no activity starts it in a new task. */
public class ActivityStartHelper {
    public static void startActivityForeground(android.content.Context p0, android.content.Intent p1) {
        if (!(p0 instanceof Activity)) {
            p1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        p0.startActivity(p1);
    }
    public static void startActivityForeground(java.lang.Object p0, android.content.Intent p1) {
        if (p0 instanceof Fragment) {
            ((Fragment) p0).startActivity(p1);
        } else if (p0 instanceof Context) {
            startActivityForeground((Context) p0, p1);
        }
    }
    public static void startActivityForResult(androidx.fragment.app.Fragment p0, android.content.Intent p1, int p2) {
        p0.startActivityForResult(p1, p2);
    }
    public static void startActivityForeground(us.zoom.androidlib.app.ZMActivity p0, android.content.Intent p1) {
        p0.startActivity(p1);
    }
}
