/** Stand-in for the Zoom SDK class com.zipow.videobox.view.bookmark.BookmarkListView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.bookmark;

public class BookmarkListView extends android.widget.ListView {
    public app.bookmark.BookmarkAdapter adapter;
    public app.bookmark.BookmarkStore bookmarkStore;
    public boolean editMode;
    public java.lang.Object listener;
    public BookmarkListView(android.content.Context context) {
        super(context);
    }
    public BookmarkListView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public int getItemCount() { return 0; }
    public void updateList() { }
    public void setMode(boolean p0) { }
    public static interface BookmarkListListener extends us.zoom.androidlib.util.IListener {
    }
}
