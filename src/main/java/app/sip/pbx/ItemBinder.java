package app.sip.pbx;

import java.util.List;

import ui.recycler.loadmore.ItemAdapter;

/**
 * Subclasses give a row kind its view type and fill an ItemAdapter holder, using payloads for
 * partial updates.
 */
public abstract class ItemBinder {

    public static interface Holder {

    }

    public abstract int getViewType();

    public abstract void bind(ItemAdapter.ItemViewHolder holder, List<Object> payloads);
}
