/** Stand-in for the Zoom SDK class com.zipow.videobox.view.mm.MMSelectContactsListView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.mm;

public class MMSelectContactsListView extends android.widget.ListView {
    public MMSelectContactsListView(android.content.Context context) {
        super(context);
    }
    public MMSelectContactsListView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
