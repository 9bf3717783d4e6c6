/*
 * Gives the about-section click action to about-section list holders and reports, through type(),
 * the view type it was built with. The wiring itself is done by the shared item click base class.
 */
package com.brivivel.android.app.adapters.features.listeners;

import androidx.core.util.Consumer;

import com.brivivel.android.app.adapters.features.delegates.AboutSectionsListDelegate;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.items.AboutSection;

public class AboutClickDelegate
        extends AbstractFeatureItemClickDelegate<
                AboutSectionsListDelegate.AboutSectionsViewHolder,
                AboutFeature,
                AboutSection> {

    private final int type;

    public AboutClickDelegate(int type, Consumer<AboutSection> clickAction) {
        super(clickAction);
        this.type = type;
    }

    @Override
    public int type() {
        return type;
    }
}
