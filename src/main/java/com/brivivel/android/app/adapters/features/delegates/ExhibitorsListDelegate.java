/*
 * Supplies the feature-list card for exhibitors. Its holder drives the nested list with an
 * ExhibitorListAdapter, and the title, see-all and binding logic come from the shared base holder.
 */
package com.brivivel.android.app.adapters.features.delegates;

import android.view.View;

import com.brivivel.android.app.adapters.features.ExhibitorListAdapter;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.items.Exhibitor;

public class ExhibitorsListDelegate extends AbstractFeaturesListDelegate<Exhibitor, ExhibitorsFeature> {

    public ExhibitorsListDelegate(int viewType) {
        super(viewType);
    }

    @Override
    public FeatureListViewHolder<Exhibitor, ExhibitorsFeature> onCreateViewHolder(View itemView) {
        return new ExhibitorsListViewHolder(itemView);
    }

    public static class ExhibitorsListViewHolder extends FeatureListViewHolder<Exhibitor, ExhibitorsFeature> {
        public ExhibitorsListViewHolder(View itemView) {
            // Each holder gets a new adapter, because each card's nested list holds its own items.
            super(itemView, new ExhibitorListAdapter());
        }
    }
}
