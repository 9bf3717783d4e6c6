/*
 * Gives the exhibitor click action to exhibitor list holders and reports, through type(), the view
 * type it was built with. The wiring itself is done by the shared item click base class.
 */
package com.brivivel.android.app.adapters.features.listeners;

import androidx.core.util.Consumer;

import com.brivivel.android.app.adapters.features.delegates.ExhibitorsListDelegate;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.items.Exhibitor;

public class ExhibitorClickDelegate extends
        AbstractFeatureItemClickDelegate<
                ExhibitorsListDelegate.ExhibitorsListViewHolder,
                ExhibitorsFeature,
                Exhibitor> {

    private final int type;

    public ExhibitorClickDelegate(int type, Consumer<Exhibitor> clickAction) {
        super(clickAction);
        this.type = type;
    }

    @Override
    public int type() {
        return type;
    }
}
