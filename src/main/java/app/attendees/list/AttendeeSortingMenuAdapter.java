/*
 * Supplies the bottom-sheet menu for attendee sort orders; the base adapter keeps the items, and
 * this subclass only creates the holder for each row from the same bottom menu layout the mode
 * menu uses.
 */
package app.attendees.list;

import com.brivivel.android.app.fragments.attendees.AttendeeSortingItem;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelpers;

import com.brivivel.android.app.fragments.AbstractBottomSheetMenuAdapter;
import com.brivivel.confa5qt0s.R;

public final class AttendeeSortingMenuAdapter extends AbstractBottomSheetMenuAdapter<AttendeeSortingItem, AttendeeSortingViewHolder> {
    @Override
    public AttendeeSortingViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AttendeeSortingViewHolder(CommonHelpers.inflateCheckedLayout(viewGroup, "parent", R.layout.adapter_item_bottom_menu, viewGroup, false));
    }
}
