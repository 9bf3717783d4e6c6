/*
 * Adapts a list of SelectableItem objects for a list view, showing each item's label and one
 * shared icon that appears only on selected items. getView reuses a recycled row when given one
 * and otherwise inflates the item layout. It refreshes the text, icon and visibility each time, so
 * a reused row keeps no stale state.
 */
package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.zoom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for list of SelectableItem objects
 */
public class MenuItemAdapter<MenuItemType extends SelectableItem> extends BaseAdapter {
    public List<MenuItemType> menuItems = new ArrayList<>();
    public Context context;
    public int iconResId;
    public String contentDescription;

    public MenuItemAdapter(Context context, int icon, String contentDesc)  {
        this.context = context;
        this.iconResId = icon;
        this.contentDescription = contentDesc;
    }

    /**
     * Appends to the items already held and does not call notifyDataSetChanged, so a shown list
     * needs that call afterwards.
     */
    public void addAll(List<MenuItemType> items) {
        for (MenuItemType item : items) {
            menuItems.add(item);
        }
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public Object getItem(int index) {
        return menuItems.get(index);
    }

    @Override
    public long getItemId(int position) {
        // A row's position doubles as its ID, so IDs change when items are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.zm_item_with_choice, null);
        }
        TextView textView = (TextView)view.findViewById(R.id.txtTitle);
        ImageView imageView = (ImageView)view.findViewById(R.id.imgIcon);
        // Every row gets the same icon and description. Only the icon's visibility varies by item.
        imageView.setImageResource(iconResId);            // set image resource
        imageView.setContentDescription(contentDescription);

        MenuItemType item = menuItems.get(position);
        // A null entry makes getView return null instead of a row.
        if (item == null) {
            return null;
        }

        textView.setText(item.getLabel());                // set the label
        imageView.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);

        return view;
    }

}
