/*
 * Backs a ListView of users held in the waiting room, keyed by node id. updateItem keeps the list
 * in step with ConfMgr's on-hold state, and getView delegates drawing to WaitingListItem.bindView
 * with the adapter's context.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;

import java.util.ArrayList;

public class WaitingListAdapter extends BaseAdapter {

    public ArrayList<WaitingListItem> items = new ArrayList<>();
    public Context context;

    public WaitingListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Linear search returning the first index with this node id, or -1.
     */
    public final int findPosition(long nodeId) {
        int index = 0;
        for (WaitingListItem item : items) {
            if (item.nodeId == nodeId) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public WaitingListItem getItem(int position) {
        // Out-of-range positions give null, so getItemId returns 0 and getView returns null.
        if (position < 0 || position >= getCount()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        WaitingListItem item = getItem(position);
        return (item != null) ? item.nodeId : 0L;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        WaitingListItem item = getItem(position);
        if (item == null) {
            return null;
        }
        return item.bindView(context, view);
    }

    public void updateItem(CmmUser user, WaitingListItem newItem) {
        // On-hold state decides all four cases: known and held is replaced in place, known and not
        // held is removed, unknown and held is appended, unknown and not held is ignored.
        boolean isOnHold = ConfMgr.getInstance().isUserOnHold(user);
        int position = findPosition(newItem.nodeId);
        if (position >= 0) {
            if (isOnHold) {
                items.set(position, newItem);
            } else {
                items.remove(position);
            }
        } else {
            if (isOnHold) {
                items.add(newItem);
            }
        }
    }
}
