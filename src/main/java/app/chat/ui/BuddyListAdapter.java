/*
 * Keeps an ordered list of BuddyItem2 entries and serves them to a QuickSearchListView, with each
 * item building its own row view. The public buddies list is the only state: getCount, getItem and
 * getView read it by position, while indexOfUserId, removeUserId and sortBuddies look up, remove
 * or reorder entries in place. The quick-search index takes each entry's text from getSearchText.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zipow.videobox.util.IMBuddyItemComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import us.zoom.androidlib.util.CompatUtils;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.widget.QuickSearchListView;

public class BuddyListAdapter extends QuickSearchListView.QuickSearchAdapter {

    public Context context;

    /**
     * Backing list in display order. It is public, so callers may fill it directly, and its order
     * is whatever sortBuddies or the caller last left.
     */
    public List<BuddyItem2> buddies = new ArrayList<>();

    public BuddyListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.buddies.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing. getView checks the same bounds
        // before it casts.
        if (position < 0 || position >= getCount()) {
            return null;
        }
        return this.buddies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < 0 || position >= getCount()) {
            return null;
        }
        // The item builds its own row from the adapter's context and may reuse convertView.
        // Because getViewTypeCount reports one type, any recycled row can be handed to any item.
        return ((BuddyItem2) getItem(position)).getView(this.context, convertView, null, false);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public String getSearchText(Object item) {
        // Search text is sortKey, or email when sortKey is null or empty. For example, sortKey ""
        // with email "a@b" gives "a@b". Non-buddy items, and buddies with neither value, give "",
        // so the index never receives null.
        if (item instanceof BuddyItem2) {
            BuddyItem2 buddyItem = (BuddyItem2) item;
            String sortKey = buddyItem.sortKey;
            if (StringUtil.isEmptyOrNull(sortKey)) {
                sortKey = buddyItem.email;
            }
            if (sortKey != null) {
                return sortKey;
            }
        }
        return "";
    }

    /**
     * Linear scan that returns the first matching index, so duplicates resolve to the earliest
     * one. A null userId returns -1 without scanning.
     */
    public int indexOfUserId(String userId) {
        if (userId == null) {
            return -1;
        }
        for (int i = 0; i < this.buddies.size(); i++) {
            if (userId.equals(this.buddies.get(i).userId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Removes only the first entry with this id. An unknown or null id leaves the list unchanged.
     */
    public void removeUserId(String userId) {
        int index = indexOfUserId(userId);
        if (index >= 0 && index >= 0 && index < this.buddies.size()) {
            this.buddies.remove(index);
        }
    }

    /**
     * Sorts in place using the default locale, passing the order flag and true through to the
     * comparator.
     */
    public void sortBuddies(boolean order) {
        Collections.sort(this.buddies, new IMBuddyItemComparator(CompatUtils.getDefaultLocale(), order, true));
    }
}
