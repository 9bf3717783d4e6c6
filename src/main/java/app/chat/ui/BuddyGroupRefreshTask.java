package app.chat.ui;

import android.text.TextUtils;

import com.zipow.videobox.ptapp.mm.MMZoomBuddyGroup;

/**
 * Finds the first BuddyItem whose buddy id equals the group id. It resets that item's timestamp to
 * 0 and refreshes the list, leaving later matches untouched.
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
        for (int i = 0; i < adapter.buddies.size(); ++i) {
            Object object = adapter.buddies.get(i);
            if (object instanceof BuddyItem2) {
                BuddyItem2 item = (BuddyItem2) object;
                if (item.buddy != null && TextUtils.equals(group.getId(), item.buddy.getId())) {
                    item.timestamp = 0L;
                    // A list adapter redraws all rows; only this row changed.
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
