/*
 * Base for click delegates that hand one item click action to a feature list holder. Subclasses
 * supply only type().
 */
package com.brivivel.android.app.adapters.features.listeners;

import androidx.core.util.Consumer;

import com.brivivel.android.app.adapters.delegates.AbstractCardDelegate;
import com.brivivel.android.app.adapters.features.delegates.AbstractFeaturesListDelegate;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.base.Feature;

public abstract class AbstractFeatureItemClickDelegate<
        VH extends AbstractFeaturesListDelegate.FeatureListViewHolder<Item, F>,
        F extends Feature & HasItems<Item>,
        Item>
        implements AbstractCardDelegate.ClickDelegate<VH, F> {

    private final Consumer<Item> itemClickAction;

    public AbstractFeatureItemClickDelegate(Consumer<Item> itemClickAction) {
        this.itemClickAction = itemClickAction;
    }

    @Override
    public final void bind(VH vh, F feature) {
        // Final, so every subclass wires clicks the same way: the action goes to the holder's
        // adapter, and the feature is not used.
        vh.setItemClickAction(itemClickAction);
    }

    /**
     * Does nothing, so the action stays on the holder's adapter after unbinding.
     */
    @Override
    public void unbind() {
    }
}
