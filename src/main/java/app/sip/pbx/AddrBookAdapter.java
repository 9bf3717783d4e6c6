/*
 * Feeds the address-book entries in the public items list to a quick-search list view, and lets
 * each IMAddrBookItem build its own row from the adapter's query and selectable flag.
 */
package app.sip.pbx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zipow.videobox.view.IMAddrBookItem;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.widget.QuickSearchListView;

public class AddrBookAdapter extends QuickSearchListView.a {

    public Context context;

    public String query;

    public boolean selectable;

    public List<IMAddrBookItem> items = new ArrayList<>();

    public AddrBookAdapter(Context context) {
        this.context = context;
    }

    @Override
    public String a(Object obj) {
        // Address-book entries give their S() value, and any other object gives null.
        if (obj instanceof IMAddrBookItem) {
            IMAddrBookItem IMAddrBookItem = (IMAddrBookItem) obj;
            return IMAddrBookItem.S();
        }
        return null;
    }

    @Override
    public IMAddrBookItem getItem(int position) {
        // Out-of-range positions, including any index on an empty list, give null instead of
        // throwing.
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IMAddrBookItem item = getItem(position);
        // A position with no item gets an empty placeholder View built from the stored context.
        if (item == null) {
            return new View(this.context);
        }
        return item.E(this.context, convertView, false, true, this.selectable, this.query);
    }
}
