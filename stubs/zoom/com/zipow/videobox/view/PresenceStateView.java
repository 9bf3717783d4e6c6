/** Stand-in for the Zoom SDK class com.zipow.videobox.view.PresenceStateView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view;

public class PresenceStateView extends android.widget.ImageView {
    /** Whether the view sits on a dark background (the icons then take their "ondark" variant). */
    public boolean d0;
    public android.widget.TextView f_4;
    public android.widget.ImageView l;
    public PresenceStateView(android.content.Context context) {
        super(context);
    }
    public PresenceStateView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void setState(com.zipow.videobox.view.IMAddrBookItem p0) { }
    public void b() { }
    public void a(int p0, int p1) { }
    public java.lang.String getTxtDeviceTypeText() { return null; }
    public void a(java.lang.Object p0, java.lang.Object p1) { }
}
