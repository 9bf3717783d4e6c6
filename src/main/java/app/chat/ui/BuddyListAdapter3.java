/*
 * Backs a list view with a mutable list of ContactItemBase entries, each of which builds its own
 * row view. Callers feed entries through addOrUpdate, which replaces an entry whose key matches
 * instead of adding a second one. The view then reads them back by position through getCount,
 * getItem and getView, and a(Object) supplies the text for an entry.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.widget.QuickSearchListView;

public class BuddyListAdapter3 extends QuickSearchListView.a {
    /**
     * Public and mutable; the view methods read it directly, so its size and order define every
     * position.
     */
    public List<ContactItemBase> items = new ArrayList<>();
    public Context context;

    public BuddyListAdapter3(Context context) {
        this.context = context;
    }

    // Text used by the quick-search index: the item's name, or its alternate name when the name is empty.
    @Override
    public String a(Object obj) {
        // Starts as an empty string, so the result is never null, even for non-contact objects or
        // when both names are null.
        String text = "";
        if (obj instanceof ContactItemBase) {
            ContactItemBase contact = (ContactItemBase) obj;
            String name = contact.getName();
            if (StringUtil.m(name)) {
                name = contact.getAlternateName();
            }
            // A null alternate name leaves the result empty.
            if (name != null) {
                text = name;
            }
        }
        return text;
    }

    // Replaces the item with the same key, otherwise appends it.
    public void addOrUpdate(ContactItemBase contactItemBase) {
        String key = contactItemBase.getKey();
        int index = -1;
        // A null key never matches, so such items are always appended, even when repeated.
        if (key != null) {
            int i = 0;
            while (true) {
                if (i >= this.items.size()) {
                    break;
                } else if (key.equals(this.items.get(i).getKey())) {
                    // The first match wins. For example, keys [a, b] plus an item with key b
                    // replace index 1, while an item with key c is appended at index 2.
                    index = i;
                    break;
                } else {
                    i++;
                }
            }
        }
        if (index >= 0) {
            this.items.set(index, contactItemBase);
        } else {
            this.items.add(contactItemBase);
        }
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        if (position < 0 || position >= getCount()) {
            return null;
        }
        return this.items.get(position);
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        // Out-of-range positions give null instead of throwing.
        if (position < 0 || position >= getCount()) {
            return null;
        }
        return ((ContactItemBase) getItem(position)).getView(this.context, view);
    }

    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Ids are the positions themselves and are not tied to an item's key.
     */
    public long getItemId(int position) {
        return position;
    }
}
