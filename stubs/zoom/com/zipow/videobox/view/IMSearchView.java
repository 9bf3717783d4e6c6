/** Stand-in for the Zoom SDK class com.zipow.videobox.view.IMSearchView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view;

public class IMSearchView extends android.widget.LinearLayout {
    public static int searchFlag;
    public IMSearchView(android.content.Context context) {
        super(context);
    }
    public IMSearchView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void refresh(boolean p0, boolean p1) { }
}
