/*
 * Gives the sponsor click action to sponsor list holders and reports, through type(), the view
 * type it was built with. The wiring itself is done by the shared item click base class.
 */
package com.brivivel.android.app.adapters.features.listeners;

import androidx.core.util.Consumer;

import com.brivivel.android.app.adapters.features.delegates.SponsorsListDelegate;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Sponsor;

public class SponsorClickDelegate extends
        AbstractFeatureItemClickDelegate<
                SponsorsListDelegate.SponsorsListViewHolder,
                SponsorsFeature,
                Sponsor> {

    private final int type;

    public SponsorClickDelegate(int type, Consumer<Sponsor> clickAction) {
        super(clickAction);
        this.type = type;
    }

    @Override
    public int type() {
        return type;
    }
}
