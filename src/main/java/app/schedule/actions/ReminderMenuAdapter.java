/*
 * Bottom-sheet menu adapter for reminder items. Its only own work is creating rows: it inflates
 * the bottom-menu item layout and wraps it in a ReminderViewHolder.
 */
package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.ReminderItem;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelpers;

import com.brivivel.android.app.fragments.AbstractBottomSheetMenuAdapter;
import com.brivivel.confa5qt0s.R;

public final class ReminderMenuAdapter extends AbstractBottomSheetMenuAdapter<ReminderItem, ReminderViewHolder> {
    @Override
    public ReminderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves the inflated row unattached, because RecyclerView adds each item
        // view to its parent itself.
        return new ReminderViewHolder(CommonHelpers.inflateCheckedLayout(parent, "parent", R.layout.adapter_item_bottom_menu, parent, false));
    }
}
