/*
 * Bottom-sheet menu adapter that inflates one row layout per item. Each QuadaNexMenuItem is bound
 * as a title with a leading icon.
 */
package ui.quadanex.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelpers;
import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.fragments.AbstractBottomSheetMenuAdapter;
import com.brivivel.android.app.fragments.quadanex.QuadaNexMenuItem;
import com.brivivel.confa5qt0s.R;

public final class QuadaNexMenuAdapter extends AbstractBottomSheetMenuAdapter<QuadaNexMenuItem, QuadaNexMenuAdapter.QuadaNexMenuViewHolder> {

    @Override
    public QuadaNexMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the new row unattached, since RecyclerView adds item views to the
        // parent itself.
        final View root = CommonHelpers.inflateCheckedLayout(parent, "parent",
                R.layout.adapter_item_bottom_menu, parent, false);
        return new QuadaNexMenuViewHolder(root);
    }

    public static class QuadaNexMenuViewHolder extends BaseViewHolderKt<QuadaNexMenuItem> {

        public QuadaNexMenuViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(QuadaNexMenuItem data) {
            // The cast requires the row layout's root to be a TextView; any other root throws
            // ClassCastException at bind time.
            TextView itemView = (TextView) this.itemView;
            itemView.setText(data.getTitleRes());
            // The icon takes the start slot, which is the left side in left-to-right layouts and
            // the right side in right-to-left ones. The zeros leave top, end and bottom without
            // drawables.
            itemView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    data.getIconRes(),
                    0, 0, 0);
        }
    }
}
