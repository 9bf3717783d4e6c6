/*
 * Connects a gallery card's clicks to two callbacks supplied by the owner: one for the whole
 * feature (see all) and one for a single item. bind points both the adapter's show-all action and
 * the see-all view at the same consumer, using the feature captured at that bind. Item clicks
 * reach the item listener together with the bound feature and the position. The type given to the
 * constructor is returned unchanged from type().
 */
package com.brivivel.android.app.adapters.events.card.listeners;

import androidx.core.util.Consumer;

import com.brivivel.android.app.adapters.delegates.AbstractCardDelegate;
import com.brivivel.android.app.adapters.events.card.delegates.BaseGalleryViewHolder;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.base.Feature;

/**
 * Base click delegate for classes that has click handlers:
 * see all link, on item
 */
public abstract class GalleryClickDelegate<Item, F extends Feature & HasItems<Item>, VH extends BaseGalleryViewHolder<Item, F>>
        implements AbstractCardDelegate.ClickDelegate<VH, F> {

    private final Consumer<F> seeAllClickListener;
    private final OnItemClickListener<F, Item> itemClickListener;
    private final int type;

    public GalleryClickDelegate(Consumer<F> seeAllClickListener,
                                OnItemClickListener<F, Item> itemClickListener,
                                int type) {
        this.seeAllClickListener = seeAllClickListener;
        this.itemClickListener = itemClickListener;
        this.type = type;
    }

    @Override
    public int type() {
        return type;
    }

    @Override
    public void bind(VH viewHolder, F feature) {
        viewHolder.getAdapter().setShowAllAction(() -> seeAllClickListener.accept(feature));
        viewHolder.seeAll.setOnClickListener(view -> seeAllClickListener.accept(feature));
        // The holder's items list is not passed on. The listener gets the bound feature instead,
        // plus the clicked item and its position.
        viewHolder.setOnItemClickListener((items, item, position) -> {
            itemClickListener.onItemClicked(feature, item, position);
        });
    }

    @Override
    public void unbind() {

    }

    public interface OnItemClickListener<F, Item> {
        void onItemClicked(F feature, Item item, int position);
    }

}
