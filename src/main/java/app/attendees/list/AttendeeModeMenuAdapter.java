/*
 * Supplies the bottom-sheet menu for attendee modes; the base adapter holds the items, and this
 * subclass only builds the holder for each row from the shared bottom menu layout.
 */
package app.attendees.list;

import com.brivivel.android.app.fragments.attendees.AttendeeModeItem;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelpers;

import com.brivivel.android.app.fragments.AbstractBottomSheetMenuAdapter;
import com.brivivel.confa5qt0s.R;

public final class AttendeeModeMenuAdapter extends AbstractBottomSheetMenuAdapter<AttendeeModeItem, AttendeeModeViewHolder> {
    @Override
    public AttendeeModeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AttendeeModeViewHolder(CommonHelpers.inflateCheckedLayout(viewGroup, "parent", R.layout.adapter_item_bottom_menu, viewGroup, false));
    }
}
