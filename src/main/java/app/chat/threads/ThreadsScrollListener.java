/*
 * Pages in more threads and clears unread counts as a threads list scrolls. When scrolling stops
 * with P0 set and the last item fully visible, it calls F0(2) and D0(2), then sets the adapter's
 * loading flag from D0's result. T0 runs each time scrolling stops. The soft keyboard closes when
 * the list starts settling. On any scroll that shows the last item while Q0 is null, it clears the
 * session's unread message count if above zero.
 */
package app.chat.threads;

import androidx.recyclerview.widget.RecyclerView;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomChatSession;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.util.MMMessageHelper;
import com.zipow.videobox.view.mm.MMThreadsAdapter;
import com.zipow.videobox.view.mm.MMThreadsRecyclerView;

import us.zoom.androidlib.util.UIUtil;

public class ThreadsScrollListener extends RecyclerView.OnScrollListener {
    public final MMThreadsRecyclerView list;

    public ThreadsScrollListener(MMThreadsRecyclerView list) {
        this.list = list;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        MMThreadsRecyclerView list = this.list;
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Reached the last item: try to load more threads
            if (list.P0 && list.J0.findLastCompletelyVisibleItemPosition() == list.M0.getItemCount() - 1) {
                list.F0(2);
                if (list.D0(2)) {
                    MMThreadsAdapter adapter = list.M0;
                    // Redraws only on success so the footer shows progress; on failure the flag is
                    // cleared without a redraw.
                    adapter.loading = true;
                    adapter.notifyDataSetChanged();
                } else {
                    list.M0.loading = false;
                }
            }
            list.T0();
        } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            UIUtil.closeSoftKeyboard(list.getContext(), list);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Uses findLastVisibleItemPosition, so a partly visible last item is enough here, unlike
        // the fully visible check for loading. K0 is the session id passed to getSessionById.
        if (list.J0.findLastVisibleItemPosition() == list.M0.getItemCount() - 1 && list.Q0 == null) {
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger != null) {
                ZoomChatSession sessionById = zoomMessenger.getSessionById(list.K0);
                // cleanUnreadMessageCount runs only when the session has something unread.
                if (sessionById != null && sessionById.getUnreadMessageCount() > 0) {
                    MMMessageHelper.MessageSyncer.getInstance().cleanUnreadMessageCount(list.K0);
                }
            }
        }
    }
}
