/*
 * Hands one see-all handler to any feature list holder. It uses the raw holder class, so it fits
 * every feature kind, and type() returns the view type given at construction.
 */
package com.brivivel.android.app.adapters.features.listeners;

import androidx.core.util.Consumer;

import com.brivivel.android.app.adapters.delegates.AbstractCardDelegate;
import com.brivivel.android.app.adapters.features.delegates.AbstractFeaturesListDelegate;
import com.brivivel.android.app.model.features.base.Feature;

public class SeeAllFeatureClickDelegate
        implements AbstractCardDelegate.ClickDelegate<
                AbstractFeaturesListDelegate.FeatureListViewHolder,
                    Feature> {

    private final int type;
    private final Consumer<Feature> seeAllClickHandler;

    public SeeAllFeatureClickDelegate(int type,
                                      Consumer<Feature> seeAllClickHandler) {
        this.type = type;
        this.seeAllClickHandler = seeAllClickHandler;
    }

    @Override
    public int type() {
        return type;
    }

    @Override
    public void bind(AbstractFeaturesListDelegate.FeatureListViewHolder featureListViewHolder,
                     Feature feature) {
        // The handler is only stored here; it is attached to the see-all view when the holder next
        // runs onBindData, which passes the bound feature to it.
        featureListViewHolder.setSeeAllAction(seeAllClickHandler);
    }

    @Override
    public void unbind() {}

}
