/*
 * Adapter for the settings bottom-sheet menu that creates an EditAvatarViewHolder per row,
 * inflated from the same row layout as the chat bottom menu.
 */
package app.settings.listeners;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelpers;

import com.brivivel.android.app.fragments.AbstractBottomSheetMenuAdapter;
import com.brivivel.confa5qt0s.R;

public final class SettingsBottomMenuAdapter extends AbstractBottomSheetMenuAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows come from the shared adapter_item_bottom_menu layout; the same parent is passed
        // both as the checked argument and as the container.
        View itemView = CommonHelpers.inflateCheckedLayout(parent, "parent", R.layout.adapter_item_bottom_menu, parent, false);
        return new EditAvatarViewHolder(itemView);
    }
}
