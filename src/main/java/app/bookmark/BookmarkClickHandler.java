/*
 * Routes taps on the bookmark list. It reads the adapter, bookmarkStore, editMode and listener
 * straight from the BookmarkListView. The listener must be a BookmarkListFragment because it is
 * cast without a check.
 */
package app.bookmark;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.view.bookmark.BookmarkListView;

/**
 * Handles clicks in the bookmark list. In edit mode a click on a bookmark item opens the
 * BookmarkEditFragment, otherwise the bookmark is passed to the list fragment to be selected.
 */
public class BookmarkClickHandler implements AdapterView.OnItemClickListener {
    public final BookmarkListView listView;

    public BookmarkClickHandler(BookmarkListView view) {
        listView = view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long l) {
        // Positions outside the adapter's row range are rejected before the list is asked for the
        // item.
        if (position >= listView.adapter.getCount() || position < 0) {
            return;
        }

        Object obj = listView.getItemAtPosition(position);
        if (obj == null) {
            return;
        }

        if (obj instanceof Bookmark) {
            // indexOf compares with equals, which Bookmark leaves as identity. It finds the entry
            // because BookmarkListFragment filled the adapter with this same store's instances.
            int index = listView.bookmarkStore.bookmarks.indexOf(obj);
            if (listView.editMode) {
                if (listView.listener != null) {
                    BookmarkListFragment fragment = (BookmarkListFragment) listView.listener;
                    Bundle bundle = new Bundle();
                    // Without a match the key is left out, so the edit fragment reads -1 and its
                    // save only closes the dialog.
                    if (index >= 0) {
                        bundle.putInt("bookmark_pos", index);
                    }
                    SimpleActivity.v(fragment, BookmarkEditFragment.class.getName(), bundle, 1200, 0);
                }
                return;
            }

            if (listView.listener != null) {
                ((BookmarkListFragment) listView.listener).onSelectBookmark((Bookmark) obj);
            }
            return;
        }

    }
}
