/*
 * Filters a list of address-book items by a search string for a list view. Setting sourceItems and
 * filter and then calling notifyDataSetChanged rebuilds filteredItems, which getCount, getItem and
 * getView read. The rebuild collects up to 200 matches into a map, drops the entry keyed by the
 * local user's jid found at construction, and orders the rest with ZMSortUtil.sortBuddies.
 */
package app.sip.pbx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZMSortUtil;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.IMAddrBookItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import us.zoom.androidlib.util.CollectionsUtil;
import us.zoom.androidlib.util.StringUtil;

public class BuddySearchAdapter extends BaseAdapter {

    public List<IMAddrBookItem> sourceItems;
    public List<IMAddrBookItem> filteredItems = new ArrayList<>();
    public String filter;
    public Context context;
    /**
     * Stays null when the messenger or its own buddy is unavailable at construction; removing a
     * null key from the map then only drops an entry whose key is null.
     */
    public String myJid = null;

    public BuddySearchAdapter(Context context) {
        this.context = context;
        ZoomMessenger zm = PTApp.getInstance().getZoomMessenger();
        if (zm != null) {
            ZoomBuddy self = zm.getMyself();
            if (self != null) {
                this.myJid = self.getJid();
            }
        }
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public IMAddrBookItem getItem(int position) {
        // Positions outside the current filtered list give null rather than throwing.
        if (position >= 0 && position < filteredItems.size()) {
            return filteredItems.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        IMAddrBookItem item = getItem(position);
        return item.R(context, view, true, false);
    }

    @Override
    public void notifyDataSetChanged() {
        // Overridden so every data-change notification recomputes the matches; an empty filter or
        // an empty source leaves filteredItems empty.
        filteredItems.clear();
        HashMap<String, IMAddrBookItem> candidates = new HashMap<>();
        if (!StringUtil.m(filter) && !CollectionsUtil.c(sourceItems)) {
            for (IMAddrBookItem item : sourceItems) {
                // The size check comes before each insertion, so at most 200 distinct keys are
                // kept; an item whose key is already present overwrites the earlier one without
                // growing the map.
                if (candidates.size() >= 200) {
                    break;
                }
                String name = item.O();
                // Names are lowercased but filter is not, so filter must already be lowercase to
                // match; the second value is tested only when the first is empty or misses.
                if (!StringUtil.m(name) && name.toLowerCase().contains(filter)) {
                    candidates.put(item.z(), item);
                } else {
                    name = item.Q();
                    if (!StringUtil.m(name) && name.toLowerCase().contains(filter)) {
                        candidates.put(item.z(), item);
                    }
                }
            }
        }
        candidates.remove(this.myJid);
        ArrayList<String> jids = new ArrayList<>();
        jids.addAll(candidates.keySet());
        List<String> ordered = ZMSortUtil.sortBuddies(jids, 0, filter);
        // A null result from the sort leaves the list empty.
        if (ordered != null) {
            for (String jid : ordered) {
                filteredItems.add(candidates.get(jid));
            }
        }
        super.notifyDataSetChanged();
    }
}
