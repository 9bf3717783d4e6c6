/*
 * List adapter for chat entries that keeps them in arrival order and replaces an entry in place
 * when one with the same id arrives again. Each entry's j value picks its row view. A value of 0
 * gives a ChatTextItemView and 1 gives a ChatOtherItemView; each is reused from convertView when
 * the type matches.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zipow.videobox.view.ConfChatItem;

import java.util.ArrayList;
import java.util.List;

public class ConfChatAdapter extends BaseAdapter {

    public Context context;
    public List<ConfChatItem> items = new ArrayList();

    public ConfChatAdapter(Context context) {
        this.context = context;
    }

    /**
     * Matches on field a. An entry whose a is null is always appended, never merged.
     */
    public void addOrUpdate(ConfChatItem item) {
        int idx = -1;
        String id = item.a;

        if (id != null) {
            for (int i = 0; i < this.items.size(); i++) {
                ConfChatItem data = items.get(i);
                if (id.equals(data.a)) {
                    idx = i;
                    break;
                }
            }
        }

        if (idx >= 0) {
            items.set(idx, item);
        } else {
            items.add(item);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        if (position >= 0 && position < getCount()) {
            return items.get(position);
        }

        return null;
    }

    /**
     * Android requires view types from 0 to getViewTypeCount() - 1, so j must be 0 or 1. An
     * out-of-range position maps to type 0.
     */
    @Override
    public int getItemViewType(int position) {
        ConfChatItem item = (ConfChatItem) getItem(position);
        if (item != null) {
            return item.j;
        } else {
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = null;
        if (position < 0 || position >= getCount()) {
            return null;
        }

        ConfChatItem chatItem = (ConfChatItem) getItem(position);
        if (chatItem == null) {
            return null;
        }

        Context context = this.context;

        // A j value other than 0 or 1 matches no case, and null is returned.
        switch (chatItem.j) {
            case 0:
                // The instanceof check stops a recycled row of the other type from being reused
                // here.
                ChatItemView.ChatTextItemView chatTextView =
                        convertView instanceof ChatItemView.ChatTextItemView ? (ChatItemView.ChatTextItemView) convertView : new ChatItemView.ChatTextItemView(
                                context);
                chatTextView.setChatItem(chatItem);
                itemView = chatTextView;
                break;
            case 1:
                ChatItemView.ChatOtherItemView chatOtherView =
                        (convertView instanceof ChatItemView.ChatOtherItemView) ? (ChatItemView.ChatOtherItemView) convertView : new ChatItemView.ChatOtherItemView(
                                context);
                chatOtherView.setChatItem(chatItem);
                itemView = chatOtherView;
                break;
        }
        return itemView;
    }

}
