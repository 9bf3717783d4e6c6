package app.chat.ui;

import android.text.TextUtils;

import com.zipow.videobox.ptapp.mm.MMZoomBuddyGroup;

/**
 * Finds the first BuddyItem whose buddy id equals the group id. It resets that item's timestamp to
 * 0 and refreshes only that row, leaving later matches untouched.
 */
public class BuddyGroupRefreshTask implements Runnable {

    public final BuddyListAdapter adapter;
    public final MMZoomBuddyGroup group;

    public BuddyGroupRefreshTask(BuddyListAdapter adapter, MMZoomBuddyGroup group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public void run() {
        for (int i = 0; i < adapter.items.size(); ++i) {
            Object object = adapter.items.get(i);
            if (object instanceof BuddyListAdapter.BuddyItem) {
                BuddyListAdapter.BuddyItem item = (BuddyListAdapter.BuddyItem) object;
                if (item.buddy != null && TextUtils.equals(group.getId(), item.buddy.getId())) {
                    item.timestamp = 0L;
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }
}
