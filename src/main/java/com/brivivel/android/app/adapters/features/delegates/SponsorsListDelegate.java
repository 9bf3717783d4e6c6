/*
 * Supplies the feature-list card for sponsors. Its holder drives the nested list with a
 * SponsorListAdapter, and the title, see-all and binding logic come from the shared base holder.
 */
package com.brivivel.android.app.adapters.features.delegates;

import android.view.View;

import com.brivivel.android.app.adapters.features.SponsorListAdapter;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Sponsor;

public class SponsorsListDelegate extends AbstractFeaturesListDelegate<Sponsor, SponsorsFeature> {

    public SponsorsListDelegate(int viewType) {
        super(viewType);
    }

    @Override
    public FeatureListViewHolder<Sponsor, SponsorsFeature> onCreateViewHolder(View itemView) {
        return new SponsorsListViewHolder(itemView);
    }

    public static class SponsorsListViewHolder extends FeatureListViewHolder<Sponsor, SponsorsFeature> {
        public SponsorsListViewHolder(View itemView) {
            // Each holder gets a new adapter, because each card's nested list holds its own items.
            super(itemView, new SponsorListAdapter());
        }
    }

}
