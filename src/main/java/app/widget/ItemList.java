package app.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of a list dialog and the adapter that shows their labels; multiChoice lets several be checked.
 */
public class ItemList<T extends SelectableItem> extends BaseAdapter {
    public final List<T> items = new ArrayList<>();
    public final Context context;
    public final boolean multiChoice;
    /** One entry can be chosen at a time. */
    public boolean singleChoice;
    /** The rows' text size in sp, or 0 for the default. */
    public float textSize;

    public ItemList(Context context, boolean multiChoice) {
        this.context = context;
        this.multiChoice = multiChoice;
    }

    /** Shows these entries in place of those shown. */
    public void setItems(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(items.get(position).getLabel());
        if (textSize > 0) {
            view.setTextSize(textSize);
        }
        return view;
    }
}
