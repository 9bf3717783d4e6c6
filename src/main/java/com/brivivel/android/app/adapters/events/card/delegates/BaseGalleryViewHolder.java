/*
 * Base holder for a gallery card that shows at most five items of a feature. onBindData sets the
 * title, shows a "see all" count only when there are more items than fit, and passes the first
 * items to the subclass adapter. Subclasses supply that adapter through getAdapter and must create
 * it in their constructors.
 */
package com.brivivel.android.app.adapters.events.card.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.BaseSeeAllAdapter;
import com.brivivel.android.app.adapters.base.ListRecyclerViewAdapter;
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.base.Feature;

public abstract class BaseGalleryViewHolder<Item, Gallery extends HasItems<Item> & Feature> extends AbstractItemViewHolder<Gallery> {

    /**
     * Cap on items given to the adapter; it also sets the threshold for showing the see-all label.
     */
    private static final int MAX_ITEMS_IN_GALLERY = 5;

    @BindView(R.id.container)
    public GalleryViewGroup itemsList;

    @BindView(R.id.see_all)
    public TextView seeAll;

    public BaseGalleryViewHolder(View itemView) {
        super(itemView);
    }

    public abstract BaseSeeAllAdapter<Item, ?> getAdapter();

    /**
     * Forwards to the subclass adapter, so it works only once the subclass constructor has created
     * that adapter.
     */
    public void setOnItemClickListener(ListRecyclerViewAdapter.OnItemClickListener2<Item> onItemClickListener) {
        getAdapter().setOnItemClickListener(onItemClickListener);
    }

    /**
     * Example: 8 items gives showAll(true), a visible label formatted with 8, and the first 5
     * items. Example: 3 items gives showAll(false), a hidden label, and all 3. An empty list swaps
     * in an empty sublist.
     */
    @Override
    public void onBindData(Gallery item) {
        if (item.getItems().size() <= MAX_ITEMS_IN_GALLERY) {
            // INVISIBLE rather than GONE keeps the label's space, so the card layout does not
            // shift between galleries.
            seeAll.setVisibility(View.INVISIBLE);
            getAdapter().showAll(false);
        } else {
            getAdapter().showAll(true);
            seeAll.setVisibility(View.VISIBLE);
            seeAll.setText(itemView.getContext().getString(R.string.see_all_d, item.getItems().size()));
        }
        itemsList.setTitle(item.name());
        // min keeps subList within range when the gallery has fewer than five items.
        final int size = Math.min(MAX_ITEMS_IN_GALLERY, item.getItems().size());
        getAdapter().swap(item.getItems().subList(0, size));
    }
}
