/*
 * Forwards a click on a recycler row to the adapter's item listener with that row's position, and
 * ignores the click when no listener is set.
 */
package app.sip.pbx;

import android.view.View;

import ui.recycler.loadmore.ItemAdapter.ItemViewHolder;

public class ItemClickListener implements View.OnClickListener {
    public final RecyclerAdapter owner;
    public final ItemViewHolder viewHolder;

    public ItemClickListener(RecyclerAdapter owner, ItemViewHolder viewHolder) {
        this.owner = owner;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            // The position is read when the click happens, not when the row was bound, so it
            // follows items that moved afterwards.
            owner.listener.onItemClick(v, viewHolder.getAdapterPosition());
        }
    }
}
