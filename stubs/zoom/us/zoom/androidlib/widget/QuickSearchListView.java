/** Stand-in for the Zoom SDK class us.zoom.androidlib.widget.QuickSearchListView (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

/** A list with an adapter whose items can be searched by text. */
public class QuickSearchListView extends LinearLayout {
    /** Extra touch listener of the list. */
    public View.OnTouchListener e0;
    /** Touch listener of the list. */
    public View.OnTouchListener f;
    /** Scroll listener of the list. */
    public AbsListView.OnScrollListener f0;
    private final ListView listView;
    private a adapter;

    public QuickSearchListView(Context context) {
        this(context, null);
    }

    public QuickSearchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(a adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /** The adapter item at the position, null when there is none. */
    public Object c(int position) {
        return adapter == null || position < 0 || position >= adapter.getCount() ? null : adapter.getItem(position);
    }

    /** Refreshes the list after its data changed. */
    public void f() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** The list's adapter: a() gives the text an item is searched by. */
    public abstract static class a extends BaseAdapter {
        public String a(Object item) {
            return item == null ? null : item.toString();
        }
    }

    public abstract static class QuickSearchAdapter extends a {
        public String getSearchText(Object item) {
            return a(item);
        }
    }
}
