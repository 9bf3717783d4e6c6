/*
 * Supplies the feature-list card for speakers. Its holder drives the nested list with a
 * SpeakerListAdapter, and the title, see-all and binding logic come from the shared base holder.
 */
package com.brivivel.android.app.adapters.features.delegates;

import android.view.View;

import com.brivivel.android.app.adapters.features.SpeakerListAdapter;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.items.Speaker;

public class SpeakersListDelegate extends AbstractFeaturesListDelegate<Speaker, SpeakersFeature> {

    public SpeakersListDelegate(int viewType) {
        super(viewType);
    }

    @Override
    public FeatureListViewHolder<Speaker, SpeakersFeature> onCreateViewHolder(View itemView) {
        return new SpeakersListViewHolder(itemView);
    }

    public static class SpeakersListViewHolder extends FeatureListViewHolder<Speaker, SpeakersFeature> {
        public SpeakersListViewHolder(View itemView) {
            // Each holder gets a new adapter, because each card's nested list holds its own items.
            super(itemView, new SpeakerListAdapter());
        }
    }
}
