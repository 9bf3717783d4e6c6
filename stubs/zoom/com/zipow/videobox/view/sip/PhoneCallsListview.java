/** Stand-in for the Zoom SDK class com.zipow.videobox.view.sip.PhoneCallsListview (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.sip;

public class PhoneCallsListview extends android.widget.ListView {
    public app.sip.pbx.CallHistoryAdapter l;
    public app.sip.pbx.PhoneCallsFragment t;
    public PhoneCallsListview(android.content.Context context) {
        super(context);
    }
    public PhoneCallsListview(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
