/*
 * Holds BuddyItem rows for a quick-search list and builds an InviteBuddyItemView for each row.
 * Rows are keyed by userId: indexOfUser, findByUserId, removeUser and addOrReplace all match on
 * it. sortItems orders the list with IMBuddyItemComparator, and a supplies each row's search key.
 * getView also keeps recentUserIds ordered so the user drawn most recently is last.
 */
package app.chat.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.zipow.videobox.util.IMBuddyItemComparator;
import com.zipow.videobox.util.MemCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import us.zoom.androidlib.util.CompatUtils;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.widget.QuickSearchListView;

public class BuddyListAdapter2 extends QuickSearchListView.a {
    public Context context;
    public List<BuddyItem> items = new ArrayList();
    public boolean loaded = false;
    /**
     * getView removes and then re-adds a userId each time its row is drawn.
     */
    public List<String> recentUserIds = new ArrayList();
    public MemCache<String, Bitmap> bitmapCache;

    public BuddyListAdapter2(Context context) {
        this.context = context;
    }

    /**
     * Search key for a row is sortKey, or email when StringUtil.m holds for sortKey. A null key or
     * a non-BuddyItem object yields "".
     */
    @Override
    public String a(Object o) {
        String name = "";
        if (o instanceof BuddyItem) {
            BaseBuddyItem buddyItem = (BuddyItem)o;
            String sortKey = buddyItem.sortKey;
            if (StringUtil.m(sortKey)) {
                sortKey = buddyItem.email;
            }

            if (sortKey != null) {
                name = sortKey;
            }
        }

        return name;
    }

    /**
     * Linear scan that returns the first match's position, or -1 for a null id or no match.
     */
    public int indexOfUser(String userId) {
        if (userId == null) {
            return -1;
        } else {
            for(int i = 0; i < this.items.size(); ++i) {
                BuddyItem buddyItem = this.items.get(i);
                if (userId.equals(buddyItem.userId)) {
                    return i;
                }
            }

            return -1;
        }
    }

    public BuddyItem findByUserId(String UserId) {
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
            BuddyItem buddyItem = (BuddyItem) iterator.next();
            if (buddyItem.userId.equals(UserId)) {
                return buddyItem;
            }
        }

        return null;
    }

    /**
     * Removes only the first item with this userId; unknown or null ids leave the list unchanged.
     */
    public void removeUser(String userId) {
        int index = this.indexOfUser(userId);
        if (index >= 0 && index >= 0 && index < items.size()) {
            items.remove(index);
        }

    }

    public void sortItems() {
        // Sorts in place, so positions returned earlier by indexOfUser no longer hold afterwards.
        Collections.sort(this.items, new IMBuddyItemComparator(CompatUtils.a(), false, true));
    }

    /**
     * A known userId is replaced at its current position. A new one is appended at the end, so the
     * list is ordered only after sortItems.
     */
    public void addOrReplace(BuddyItem item) {
        int index = indexOfUser(item.userId);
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
        if (position >= 0 && position < getCount()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The id derives from userId.hashCode(), so it stays the same for a user when its position
        // changes.
        BuddyItem buddyItem = (BuddyItem)this.getItem(position);
        return (long)buddyItem.userId.hashCode();
    }

    /**
     * Returns null for an out-of-range position. convertView is reused only when it is already an
     * InviteBuddyItemView.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        InviteBuddyItemView itemView = null;
        if (position >= 0 && position < this.getCount()) {
            if (position >= 0 && position < this.getCount()) {
                BuddyItem buddyItem = (BuddyItem)this.getItem(position);
                // Remove-then-add moves the id to the end. For example, [u1, u2, u3] becomes [u2,
                // u3, u1] when u1 is drawn.
                this.recentUserIds.remove(buddyItem.userId);
                this.recentUserIds.add(buddyItem.userId);
                itemView = convertView instanceof InviteBuddyItemView ? (InviteBuddyItemView)convertView : new InviteBuddyItemView(this.context);
                itemView.bind(buddyItem);
            }
        }
        return itemView;
    }

}
