/*
 * Supplies rows for the bookmark list: each row is a BookmarkItemView bound to one Bookmark and
 * drawn in the adapter's current edit mode. The owner fills bookmarks directly
 * (BookmarkListFragment.onResume does this from the store) and must then call notifyDataSetChanged
 * for rows to redraw.
 */
package app.bookmark;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class BookmarkAdapter extends BaseAdapter {
    public Context context;
    public BookmarkItemView.BookmarkItemListener listener;
    public ArrayList<Bookmark> bookmarks = new ArrayList<>();
    public boolean editMode = false;

    public BookmarkAdapter(Context context, BookmarkItemView.BookmarkItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return bookmarks.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions yield null, and getView then returns null for that row.
        if (position >= 0 && position < getCount()) {
            return bookmarks.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup) {
        Object obj = getItem(position);
        if (obj == null) {
            return null;
        }
        Bookmark bookmark = (Bookmark)obj;
        BookmarkItemView bookmarkItemView;
        // A recycled row is reused only if it is a BookmarkItemView. The listener is attached once
        // at creation and kept on reuse.
        if (view instanceof BookmarkItemView) {
            bookmarkItemView = (BookmarkItemView)view;
        } else {
            bookmarkItemView = new BookmarkItemView(context);
            bookmarkItemView.listener = listener;
        }
        // Mode is reapplied on every bind because a recycled row may have been built in the other
        // mode.
        bookmarkItemView.setMode(editMode);
        bookmarkItemView.setBookmarkListItem(bookmark);
        return bookmarkItemView;
    }
}
