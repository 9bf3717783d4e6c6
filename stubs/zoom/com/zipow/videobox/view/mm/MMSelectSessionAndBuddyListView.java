/** Stand-in for the Zoom SDK class com.zipow.videobox.view.mm.MMSelectSessionAndBuddyListView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.mm;

public class MMSelectSessionAndBuddyListView extends android.widget.ListView {
    public app.chat.threads.ListSelectionState f;
    public MMSelectSessionAndBuddyListView(android.content.Context context) {
        super(context);
    }
    public MMSelectSessionAndBuddyListView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public static void a(com.zipow.videobox.view.mm.MMSelectSessionAndBuddyListView p0) { }
}
