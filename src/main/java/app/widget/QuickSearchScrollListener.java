/*
 * Relays both scroll callbacks from a list to the QuickSearchListView's f0 listener, and does
 * nothing when f0 is null.
 */
package app.widget;

import android.widget.AbsListView;

import us.zoom.androidlib.widget.QuickSearchListView;

/**
 * Forwards scroll events to the list's scroll listener, if present
 */
public class QuickSearchScrollListener implements AbsListView.OnScrollListener {

    public final QuickSearchListView listView;

    public QuickSearchScrollListener(QuickSearchListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Reads f0 on each event, so a listener set or cleared later takes effect with the next
        // scroll.
        AbsListView.OnScrollListener scrollListener = listView.f0;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        AbsListView.OnScrollListener scrollListener = listView.f0;
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }
}
