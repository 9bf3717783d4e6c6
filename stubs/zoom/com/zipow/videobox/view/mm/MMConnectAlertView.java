/** Stand-in for the Zoom SDK class com.zipow.videobox.view.mm.MMConnectAlertView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.mm;

public class MMConnectAlertView extends android.widget.LinearLayout {
    public MMConnectAlertView(android.content.Context context) {
        super(context);
    }
    public MMConnectAlertView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void setActionType(int p0) { }
}
