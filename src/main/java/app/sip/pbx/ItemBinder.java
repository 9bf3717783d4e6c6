package app.sip.pbx;

import java.util.List;

import ui.recycler.loadmore.ItemAdapter;

/**
 * Subclasses give a row kind its view type and fill an ItemAdapter holder, using payloads for
 * partial updates.
 */
public abstract class ItemBinder {

    public static interface Holder {
        /** A view of the row at this adapter position was tapped. */
        void onItemClick(android.view.View view, int position);
    }

    public abstract int getViewType();

    public abstract void bind(ItemAdapter.ItemViewHolder holder, List<Object> payloads);
}
