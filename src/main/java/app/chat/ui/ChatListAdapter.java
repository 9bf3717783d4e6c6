/*
 * Holds chat rows in a list and turns each row into a view according to its type. Even types 0–8
 * and odd types 1–9 let the item build its own view, with a true or false flag respectively. Type
 * 10 is a date separator that is inflated here. addOrUpdateItem replaces a row with the same
 * non-zero id, or appends the item as a new row.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivivel.zoom.R;
import com.zipow.videobox.util.TimeFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatListAdapter extends BaseAdapter {
    public Context context;

    public List<ChatItem> items;

    public ChatListAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    /**
     * Scans linearly for the first row with the same id. Id 0 never matches, so such items are
     * always appended. For example, with rows of ids 5 and 7, a new item with id 7 replaces the
     * second row, while a new id 9 becomes a third row.
     */
    public void addOrUpdateItem(ChatItem item) {
        final long id = item.id;
        int index = -1;
        if (id != 0) {
            for (int i = 0; i < items.size(); i++) {
                if (id == items.get(i).id) {
                    index = i;
                    break;
                }
            }
        }
        if (index >= 0) {
            items.set(index, item);
        } else {
            items.add(item);
        }

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position >= 0 && position < getCount()
                ? items.get(position)
                : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when rows shift.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // This must exceed every item type. Types run from 0 to 10, which needs 11 slots.
        return 11;
    }

    @Override
    public int getItemViewType(int position) {
        ChatItem item = (ChatItem) getItem(position);
        return null != item ? item.type : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Out-of-range positions get null. A type outside 0–10 also falls through the switch and
        // returns null.
        if (position < 0 || position >= getCount()) {
            return null;
        }

        ChatItem item = (ChatItem) getItem(position);
        if (null == item) {
            return null;
        }

        Context context = this.context;
        View view = null;
        switch (item.type) {
            case 0:
            case 2:
            case 4:
            case 6:
            case 8:
                view = item.getView(context, convertView, true);
                break;
            case 1:
            case 3:
            case 5:
            case 7:
            case 9:
                view = item.getView(context, convertView, false);
                break;
            case 10: {
                final String DATE_TAG = "DateTime";
                View v = convertView;
                // The recycled view is reused only if it was a date row, marked by the tag set
                // below.
                if (v == null || !DATE_TAG.equals(v.getTag())) {
                    v = View.inflate(context, R.layout.zm_im_message_item_date, null);
                    v.setTag(DATE_TAG);
                }

                TextView txtMessage = (TextView) v.findViewById(R.id.txtMessage);
                if (txtMessage != null) {
                    String dateStr = TimeFormatUtil.formatDateTime(context, item.timestamp, false);

                    // Fall back to a placeholder when formatting fails
                    if (dateStr == null || dateStr.indexOf("null") >= 0) {
                        dateStr = "Monday, 00:00 am";
                    }

                    txtMessage.setText(dateStr);
                }

                view = v;
            }
            break;
        }

        return view;
    }
}
