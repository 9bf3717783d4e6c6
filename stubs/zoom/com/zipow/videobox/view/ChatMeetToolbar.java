/** Stand-in for the Zoom SDK class com.zipow.videobox.view.ChatMeetToolbar (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view;

public class ChatMeetToolbar extends android.widget.LinearLayout {
    public ChatMeetToolbar(android.content.Context context) {
        super(context);
    }
    public ChatMeetToolbar(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
