/** Stand-in for the Zoom SDK class com.zipow.videobox.view.mm.MMChatsListView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.mm;

public class MMChatsListView extends android.widget.ListView {
    public MMChatsListView(android.content.Context context) {
        super(context);
    }
    public MMChatsListView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public static class SessionMenuItem {
    }
}
