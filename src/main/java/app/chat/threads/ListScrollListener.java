/*
 * Relays scroll events of a session-and-buddy list to the static a of
 * MMSelectSessionAndBuddyListView. When scrolling comes to rest, it also empties the pending items
 * of the list view's selection state.
 */
package app.chat.threads;

import android.widget.AbsListView;

import com.zipow.videobox.view.mm.MMSelectSessionAndBuddyListView;

import us.zoom.androidlib.util.CollectionsUtil;

public class ListScrollListener implements AbsListView.OnScrollListener {
    public final MMSelectSessionAndBuddyListView listView;

    public ListScrollListener(MMSelectSessionAndBuddyListView mMSelectSessionAndBuddyListView) {
        this.listView = mMSelectSessionAndBuddyListView;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // This fires on every scroll callback while the first row is at the top and at least one
        // row is visible, not just once.
        if (firstVisibleItem == 0 && visibleItemCount > 0) {
            MMSelectSessionAndBuddyListView.a(this.listView);
        }
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            MMSelectSessionAndBuddyListView.a(this.listView);
            ListSelectionState state = this.listView.f;
            // A null state is skipped, and clearing happens only when CollectionsUtil.c reports
            // false for the pending list.
            if (state != null && !CollectionsUtil.c(state.pendingItems)) {
                state.pendingItems.clear();
            }
        }
    }
}
