/** Stand-in for the Zoom SDK class com.zipow.videobox.view.video.RCFloatView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.video;

public class RCFloatView extends android.widget.LinearLayout {
    public android.widget.TextView b0;
    public boolean l0;
    public RCFloatView(android.content.Context context) {
        super(context);
    }
    public RCFloatView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
