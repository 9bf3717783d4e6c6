/*
 * Lists about sections by inflating one row layout per holder and showing each section's title in
 * its single text view. Item storage, the count limit and click handling come from the shared
 * features adapter.
 */
package com.brivivel.android.app.adapters.features;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.model.features.items.AboutSection;

public class AboutSectionsAdapter extends AbstractFeaturesAdapter<AboutSection, AboutSectionsAdapter.AboutViewHolder> {

    @Override
    public AboutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating with attachToRoot set to false lets the RecyclerView attach the row itself,
        // while the parent still supplies layout params.
        return new AboutViewHolder(inflater.inflate(R.layout.adapter_item_about_feature_section, parent, false));
    }

    public static class AboutViewHolder extends AbstractItemViewHolder<AboutSection> {

        @BindView(R.id.text) public TextView vText;

        public AboutViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(AboutSection about) {
            vText.setText(about.title());
        }

    }
}
