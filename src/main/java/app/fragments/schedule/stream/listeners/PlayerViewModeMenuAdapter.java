/*
 * Supplies the bottom-sheet menu for choosing the player view mode; the base adapter keeps the
 * items, and this subclass only creates the holder for each row from the shared bottom menu
 * layout.
 */
package app.fragments.schedule.stream.listeners;

import com.brivivel.android.app.fragments.schedule.stream.PlayerViewModeItem;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelpers;

import com.brivivel.android.app.fragments.AbstractBottomSheetMenuAdapter;
import com.brivivel.confa5qt0s.R;

public final class PlayerViewModeMenuAdapter extends AbstractBottomSheetMenuAdapter<PlayerViewModeItem, PlayerViewModeViewHolder> {
    @Override
    public PlayerViewModeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PlayerViewModeViewHolder(CommonHelpers.inflateCheckedLayout(viewGroup, "parent", R.layout.adapter_item_bottom_menu, viewGroup, false));
    }
}
