/*
 * Adapter for a quick-search contact list: it holds ContactCandidate rows in items, optionally
 * preceded by an "everyone" row, and builds each row's view. Callers change the list through
 * upsertItem, addItem, removeByEmail and filter, and the list view then reads getCount, getItem,
 * getItemViewType and getView. Whenever showEveryoneItem is set and StringUtil.m(filterText)
 * holds, row 0 is the everyone row and every later row maps to the item one index lower. Rendering
 * a contact row also moves that contact's buddyJid to the end of recentJids. filter deletes
 * non-matching entries from items itself, so they stay gone until added again.
 */
package app.chat.threads;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.zoom.R;
import com.zipow.videobox.util.MemCache;
import com.zipow.videobox.view.mm.MMSelectContactsListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import us.zoom.androidlib.util.CompatUtils;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.widget.QuickSearchListView;

public class ContactsListAdapter extends QuickSearchListView.a
{
    public Context context;
    public List<ContactCandidate> items = new ArrayList<>();
    public MMSelectContactsListView listView;

    /**
     * 0 asks item views for default mode and 1 for the left image; any other value sets neither
     * flag.
     */
    public int displayMode = 0;
    public boolean showStatus = false;
    public MemCache<String, Bitmap> avatarCache;
    /**
     * Last text given to filter; through StringUtil.m it also decides whether the everyone row is
     * counted and placed at row 0.
     */
    public String filterText;
    public boolean showEveryoneItem = false;
    public boolean isSectionMode = false;
    public boolean showAvatar = false;
    /**
     * Checked state passed to the everyone row's bind and to every group-type row.
     */
    public boolean everyoneChecked = false;
    /**
     * Buddy JIDs in order of last render, with the most recently bound one at the end.
     */
    public List<String> recentJids = new ArrayList<>();

    private static final int ITEM_VIEW_TYPE_GROUP = 0;
    private static final int ITEM_VIEW_TYPE_EVERYONE = 1;
    private static final int ITEM_VIEW_TYPE_CONTACT = 2;

    public ContactsListAdapter(Context context, MMSelectContactsListView listView)
    {
        super();
        this.context = context;
        this.listView = listView;
    }

    /**
     * Returns sortKey, or email when StringUtil.m(sortKey) holds. Returns "" for null or for
     * objects that are not ContactCandidate.
     */
    @Override
    public String a(Object item)
    {
        if (!(item instanceof ContactCandidate)) {
            return "";
        }
        ContactCandidate ito = (ContactCandidate) item;
        String ret = ito.sortKey;
        if (StringUtil.m(ret)) {
            ret = ito.email;
        }
        if (ret == null) {
            ret = "";
        }

        return ret;
    }

    /**
     * Replaces the item with the same itemId in place, or appends it; a null itemId never matches,
     * so such items are always appended.
     */
    public void upsertItem(ContactCandidate uaResult) {
        int idx = this.indexOfItemId(uaResult.itemId);
        if (idx >= 0) {
            this.items.set(idx, uaResult);
        } else {
            this.items.add(uaResult);
        }
    }

    public void addItem(ContactCandidate uaResult) {
        this.items.add(uaResult);
    }

    /**
     * Linear scan returning the first index whose itemId equals itemId, or -1 when itemId is null
     * or not found.
     */
    public int indexOfItemId(String itemId)
    {
        if (itemId == null) {
            return -1;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (itemId.equals(items.get(i).itemId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Removes only the first item for which StringUtil.o(email, item.email) holds; nothing changes
     * for a null email or when no item matches.
     */
    public void removeByEmail(String email)
    {
        int idx = -1;
        if (email != null) {
            for (int i = 0; i < this.items.size(); i++) {
                if (StringUtil.o(email, this.items.get(i).email)) {
                    idx = i;
                    break;
                }
            }
        }
        if (idx >= 0 && idx < this.items.size()) {
            this.items.remove(idx);
        }
    }

    @Override
    public int getCount()
    {
        // Example: 5 items with showEveryoneItem set and StringUtil.m(filterText) true give 6
        // rows; otherwise the count is 5.
        int baseCount = this.items.size();
        if (this.showEveryoneItem && StringUtil.m(this.filterText)) {
            baseCount++;
        }
        return baseCount;
    }

    @Override
    public Object getItem(int position)
    {
        // Shift past the everyone row: with it shown, position 0 becomes -1 and yields null, and
        // position 1 yields items.get(0).
        if (this.showEveryoneItem && StringUtil.m(this.filterText)) {
            position--;
        }

        Object ret = null;
        if (position >= 0 && position < this.getCount()) {
            ret = this.items.get(position);
        }
        return ret;
    }

    @Override
    public long getItemId(int position)
    {
        ContactCandidate item = (ContactCandidate) this.getItem(position);
        if (item == null) {
            // Rows without an item, such as the everyone row, use their position as id.
            return position;
        }
        return item.itemId.hashCode();
    }

    @Override
    public int getViewTypeCount()
    {
        // One type each for group rows, the everyone row and section-mode contact rows; the list
        // view recycles a convertView only among rows of the same type.
        return 3;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Only row 0 can be the everyone row; every other row takes one type for the whole list,
        // chosen by isSectionMode.
        if (position == 0 && this.showEveryoneItem && StringUtil.m(this.filterText)) {
            return ITEM_VIEW_TYPE_EVERYONE;
        }
        // Section mode shows every other row as a contact.
        if (this.isSectionMode) {
            return ITEM_VIEW_TYPE_CONTACT;
        }
        return ITEM_VIEW_TYPE_GROUP;
    }

    /**
     * Generates a view that displays the contents of the item at given position.
     * In addition, it configures click behaviour.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (position < 0 || position >= this.getCount()) {
            return null;
        }

        int type = this.getItemViewType(position);
        switch (type) {
            case ITEM_VIEW_TYPE_EVERYONE:
                return this.viewForEveryoneItem(position, convertView, parent);
            case ITEM_VIEW_TYPE_GROUP:
                return this.viewForGroupItems(position, convertView, parent, this.showStatus, this.showAvatar,
                        this.everyoneChecked);
            case ITEM_VIEW_TYPE_CONTACT:
                return this.viewForListItems(position, convertView, parent, this.showStatus);
        }

        return null;
    }

    private View viewForEveryoneItem(int position, View convertView, ViewGroup parent)
    {
        EveryoneItemView ret;
        // A new view gets its hidden presence panel, hidden check box and description once; a
        // recycled one already carries them, and the cast holds because recycled views come only
        // from rows of the everyone type.
        if (convertView == null)
        {
            ret = new EveryoneItemView(this.context);
            ret.setHidePresencePanel(true);
            ret.setCheckVisible(false);
            ret.setContactsDesc(this.context.getString(R.string.zm_lbl_notify_everyone_59554));
        }
        else
        {
            ret = (EveryoneItemView) convertView;
        }

        // Checked state, title, avatar and click listener are reapplied on every bind, whether the
        // view is new or recycled.
        ret.bind(null, everyoneChecked);

        final String cdnShow = this.context.getString(R.string.zm_lbl_select_everyone);
        ret.setScreenName(cdnShow);
        ret.setAvatar(R.drawable.zm_ic_avatar_group);

        ret.setOnClickListener(new EveryoneClickListener(this));

        return ret;
    }

    /**
     * Builds the row view for a contact in section mode.
     */
    private View viewForListItems(int position, View convertView, ViewGroup parent, boolean showStatus)
    {
        View ret = null;
        if (position >= 0 && position < this.getCount())
        {
            ContactCandidate item = (ContactCandidate) this.getItem(position);
            // Removing before adding leaves a JID that was present at most once as a single entry,
            // now at the end.
            this.recentJids.remove(item.buddyJid);
            this.recentJids.add(item.buddyJid);

            boolean isDefaultMode = this.displayMode == 0;
            boolean showLeftImg = this.displayMode == 1;
            // Contact rows always pass true and false for the last two flags, whereas group rows
            // pass showAvatar and everyoneChecked.
            ret = item.getView(this.context, convertView, isDefaultMode, showLeftImg, this.avatarCache,
                    showStatus, true, false);
        }

        return ret;
    }
    private View viewForGroupItems(int position, View convertView, ViewGroup parent, boolean showStatus,
                                   boolean showAvatar, boolean isEveryoneChecked)
    {
        View ret = null;
        if (position >= 0 && position < this.getCount())
        {
            ContactCandidate item = (ContactCandidate) this.getItem(position);
            if (item != null)
            {
                this.recentJids.remove(item.buddyJid);
                this.recentJids.add(item.buddyJid);

                boolean isDefaultMode = this.displayMode == 0;
                boolean showLeftImg = this.displayMode == 1;
                ret = item.getView(this.context, convertView, isDefaultMode, showLeftImg, this.avatarCache,
                        showStatus, showAvatar, isEveryoneChecked);
            }
        }

        return ret;
    }

    /**
     * When StringUtil.m(text) holds, only filterText is recorded and items stay as they are.
     * Otherwise the loop runs backwards so removals do not shift indexes still to be visited, and
     * an item survives when its screen name or email, lowercased in the CompatUtils.a() locale,
     * contains text as given; for example "ann" keeps "Ann Lee" but "Ann" does not.
     */
    public void filter(String text)
    {
        this.filterText = text;
        if (StringUtil.m(text)) {
            return;
        }

        Locale locale = CompatUtils.a();
        for (int i = this.items.size() - 1; i >= 0; i--)
        {
            ContactCandidate si = this.items.get(i);

            boolean nameMatch = (si.screenName != null && si.screenName.toLowerCase(locale).contains(text));
            boolean emailMatch = (si.email != null && si.email.toLowerCase(locale).contains(text));
            if (!nameMatch && !emailMatch) {
                this.items.remove(i);
            }
        }
    }

    /**
     * Returns the first item from startIdx onward whose screenName equals name exactly, or null
     * for a null name, a negative startIdx or no match; passing the last hit's index plus one
     * continues the search.
     */
    public ContactCandidate findItemByName(String name, int startIdx)
    {
        ContactCandidate found = null;
        if (name != null && startIdx >= 0) {
            for (; startIdx < this.items.size(); startIdx++) {
                ContactCandidate test = this.items.get(startIdx);
                if (name.equals(test.screenName)) {
                    found = test;
                    break;
                }
            }
        }
        return found;
    }
}
