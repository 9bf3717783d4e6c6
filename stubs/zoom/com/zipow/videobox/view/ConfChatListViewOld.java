/** Stand-in for the Zoom SDK class com.zipow.videobox.view.ConfChatListViewOld (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view;

public class ConfChatListViewOld extends android.widget.ListView {
    public java.lang.Object f;
    public ConfChatListViewOld(android.content.Context context) {
        super(context);
    }
    public ConfChatListViewOld(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void b(boolean p0) { }
}
