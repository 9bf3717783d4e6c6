/** Stand-in for the Zoom SDK class com.zipow.videobox.view.MeetingReactionView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view;

public class MeetingReactionView extends android.widget.LinearLayout {
    public MeetingReactionView(android.content.Context context) {
        super(context);
    }
    public MeetingReactionView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void setListener(java.lang.Object p0) { }
    public static interface a extends us.zoom.androidlib.util.IListener {
    }
}
