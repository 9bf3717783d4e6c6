/** Stand-in for the Zoom SDK class com.zipow.videobox.view.mm.MMContentSearchMessagesListView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.mm;

/** The results of a chat message search, in the order the sort type asks for (1 recent, 2 relevant). */
public class MMContentSearchMessagesListView extends android.widget.ListView {
    public int sortType = 2;
    public java.lang.String keyword;
    public MMContentSearchMessagesListView(android.content.Context context) {
        super(context);
    }
    public MMContentSearchMessagesListView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void setSortType(int p0) { this.sortType = p0; }
    /** Searches the messages again for the keyword (the stand-in has no message index, so the list stays empty). */
    public void search(java.lang.String keyword) { this.keyword = keyword; }
}
