/*
 * Backs a ListView of AttendeeItem rows kept in insertion order and found by node id; getView
 * delegates drawing to AttendeeItem.bindView with the adapter's context.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zipow.videobox.confapp.CmmUser;

import java.util.ArrayList;

public class AttendeeListAdapter extends BaseAdapter {

    public ArrayList<AttendeeItem> items = new ArrayList<>();
    public Context context;

    public AttendeeListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Linear search returning the first index with this node id, or -1.
     */
    public final int findPosition(long nodeId) {
        int index = 0;
        for (AttendeeItem item : items) {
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
    public AttendeeItem getItem(int position) {
        // Out-of-range positions give null, which getItemId maps to 0 and getView returns as a
        // null view.
        if (position < 0 || position >= getCount()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        AttendeeItem item = getItem(position);
        return (item != null) ? item.nodeId : 0L;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        AttendeeItem item = getItem(position);
        if (item == null) {
            return null;
        }
        return item.bindView(context, view);
    }

    public void updateItem(CmmUser user, AttendeeItem newItem) {
        // Users for whom isViewOnlyUserCanTalk is false are ignored here.
        if (!user.isViewOnlyUserCanTalk())
            return;

        // A known node id is replaced in place, keeping its position; an unknown one is appended
        // at the end.
        int position = findPosition(newItem.nodeId);
        if (position >= 0) {
            items.set(position, newItem);
        } else {
            items.add(newItem);
        }
    }
}
