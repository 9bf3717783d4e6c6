/** Stand-in for the Zoom SDK class com.zipow.videobox.view.ZMScheduleMeetingOptionLayout (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view;

/**
 * Holds schedule-for fields that the app reads and writes, and no logic; here ScheduleForItem
 * always reports action 0 and a null label.
 */
public class ZMScheduleMeetingOptionLayout extends android.widget.LinearLayout {
    public static int optionStyle;
    public android.widget.TextView scheduleForText;
    public java.lang.Object scheduleForUserId;
    public java.lang.String scheduleForUserName;
    public com.zipow.videobox.view.ZMScheduleMeetingOptionLayout.ScheduleOptionListener scheduleOptionListener;
    public ZMScheduleMeetingOptionLayout(android.content.Context context) {
        super(context);
    }
    public ZMScheduleMeetingOptionLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public static class ScheduleForItem {
        public boolean userId;
        public int getAction() { return 0; }
        public java.lang.String getLabel() { return null; }
    }
    public static interface ScheduleOptionListener extends us.zoom.androidlib.util.IListener {
    }
}
