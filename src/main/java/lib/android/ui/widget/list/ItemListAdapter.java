/*
 * Binds a list of ListItemModel rows to plain TextViews built in code. Each row shows the item's
 * label; the chosen item also shows its icon at the end and adds that icon's description to what
 * accessibility services read.
 */
package lib.android.ui.widget.list;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of ListItemModel rows: each its label, with its icon at the end when it is chosen.
 */
public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.RowHolder> {
    public List<ListItemModel> items = new ArrayList<>();

    /** A row's view. */
    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView labelView;

        public RowHolder(TextView view) {
            super(view);
            labelView = view;
        }
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Twelve density-independent pixels turned into pixels, e.g. 24 on a screen of density
        // 2.0; the cast drops any fraction.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        ListItemModel item = items.get(position);
        holder.labelView.setText(item.label);
        // Resource id 0 means no drawable, so a recycled row bound to an unchosen item loses the
        // icon an earlier chosen item gave it.
        holder.labelView.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.selected ? item.iconRes : 0, 0);
        holder.labelView.setContentDescription(item.selected ? item.label + " " + item.iconDescription : item.label);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
