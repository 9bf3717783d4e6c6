/*
 * Supplies the feature-list card for about sections. The base delegate inflates the shared list
 * layout, and this class returns a holder whose nested list is driven by an AboutSectionsAdapter
 * and separated by dividers drawn with the default_divider drawable.
 */
package com.brivivel.android.app.adapters.features.delegates;

import android.view.View;

import app.widget.decorators.tolerance.EdgeFlagsTolerance;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.features.AboutSectionsAdapter;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.items.AboutSection;
import com.brivivel.android.app.widget.decorators.DividerItemDecoration;

public class AboutSectionsListDelegate extends AbstractFeaturesListDelegate<AboutSection, AboutFeature> {

    public AboutSectionsListDelegate(int viewType) {
        super(viewType);
    }

    @Override
    public FeatureListViewHolder<AboutSection, AboutFeature> onCreateViewHolder(View itemView) {
        return new AboutSectionsViewHolder(itemView);
    }

    public static class AboutSectionsViewHolder
            extends FeatureListViewHolder<AboutSection, AboutFeature> {

        public AboutSectionsViewHolder(View itemView) {
            super(itemView, new AboutSectionsAdapter());
            // The decoration is added once, in the constructor, and not on each bind, so recycled
            // holders do not collect extra dividers. recyclerView is already set when the super
            // constructor returns.
            recyclerView.addItemDecoration(
                    new DividerItemDecoration(
                            itemView.getContext().getDrawable(R.drawable.default_divider),
                            new EdgeFlagsTolerance(true, true))
            );
        }
    }

}
